/*
 * Reads and writes booleans and strings in one private preferences file, named by PREFS_NAME. The
 * key fields name its entries, and a caller passes one of them as the key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file.
 */
public class PrefManager {
    public static final String PREFS_NAME = "punjabi_video_status";

    public final String firstRunKey = "first_run";
    public final String foregroundKey = "foreground";
    public final String responseKey = "response";
    public final String appVersionKey = PrefKeys.APP_VERSION_KEY;
    public final String savedDateKey = "saved_date";

    public final SharedPreferences prefs;

    public PrefManager(Context context) {
        // Each instance opens the same named file, so separate PrefManager objects see the same
        // values.
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void setBoolean(String key, boolean value) {
        // apply saves in the background, so a read right after this already returns the new value.
        prefs.edit().putBoolean(key, value).apply();
    }

    public String getValue(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public void setValue(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
