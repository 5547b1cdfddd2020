package unnamed;

import android.app.Activity;

/**
 * Closes the exit screen, back to the home screen.
 */
public class NoButtonListener extends CloseClickListener {

    public NoButtonListener(Activity activity) {
        super(activity);
    }
}
