/*
 * Access to a preferences file: read it, edit it, commit edits.
 */
package unnamed;

import android.content.SharedPreferences;

public interface Prefs {
    SharedPreferences get();

    SharedPreferences.Editor edit();

    void apply(SharedPreferences.Editor editor);
}
