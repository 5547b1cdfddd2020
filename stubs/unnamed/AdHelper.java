// Stand-in for the banner ad helper (see AdStandIn): a placeholder in the container.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdHelper {

    public void loadBanner(Activity activity, LinearLayout container) {
        new AdStandIn().load(activity, container, "banner");
    }

    public void loadNativeBanner(Activity activity, LinearLayout container) {
        new AdStandIn().load(activity, container, "native");
    }
}
