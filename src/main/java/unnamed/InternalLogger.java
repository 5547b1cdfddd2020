package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * The logging library's own messages, tagged with the app's package.
 */
public final class InternalLogger {

    public static void info(Context context, String message) {
        Log.i(context.getPackageName(), message);
    }

    public static void error(Context context, String message, Throwable error) {
        Log.e(context.getPackageName(), message, error);
    }
}
