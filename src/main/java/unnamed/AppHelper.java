package unnamed;

import android.content.Context;

/**
 * Holds the application context for a screen.
 */
public class AppHelper {
    public final Context context;

    public AppHelper(Context context) {
        this.context = context;
    }
}
