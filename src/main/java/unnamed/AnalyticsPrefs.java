/*
 * Keeps one boolean flag, "analytics_launched", in a Prefs store. Reads default to false until
 * markAnalyticsLaunched writes true.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

public class AnalyticsPrefs {

    public AnalyticsPrefs(Prefs prefs) {
        this.store = prefs;
    }

    /**
     * Wires the class to a SharedPrefs store named "settings" that is built from the given
     * context.
     */
    public static AnalyticsPrefs create(Context context) {
        return new AnalyticsPrefs(new SharedPrefs(context, "settings"));
    }

    @SuppressLint("CommitPrefEdits")
    public boolean isAnalyticsLaunched() {
        return this.store.get().getBoolean("analytics_launched", false);
    }

    @SuppressLint("CommitPrefEdits")
    public void markAnalyticsLaunched() {
        // Gets an editor from the store, sets the flag on it, and hands it back to the same
        // store's apply.
        this.store.apply(this.store.edit().putBoolean("analytics_launched", true));
    }

    public final Prefs store;

}
