/*
 * Implements Prefs over one private preferences file, opened once by name.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named preferences file.
 */
public class SharedPrefs implements Prefs {
    public final SharedPreferences preferences;

    public SharedPrefs(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public SharedPreferences get() {
        return preferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return preferences.edit();
    }

    @Override
    public void apply(SharedPreferences.Editor editor) {
        // apply writes in the background and does not report failure; get sees the change at once.
        editor.apply();
    }
}
