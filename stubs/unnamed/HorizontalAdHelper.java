// Stand-in for the horizontal ad strip (ads can't be had here): fills it with placeholders.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public class HorizontalAdHelper {

    public void showAds(Activity activity, LinearLayout container) {
        for (int i = 0; i < 3; i++) {
            new AdStandIn().load(activity, container, "strip" + i);
        }
    }
}
