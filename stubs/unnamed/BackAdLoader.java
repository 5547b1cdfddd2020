// Stand-in for the ad networks' full-screen ad type (ads can't be had here).
package unnamed;

import android.app.Activity;

public interface BackAdLoader {
    boolean isLoaded();

    void show(Activity activity);
}
