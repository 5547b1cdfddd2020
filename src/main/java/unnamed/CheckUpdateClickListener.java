/*
 * Handles a click by first logging the "image_me_checkupdate_open" analytics event, with the same
 * string under the "Click" key, and then starting the HomeFragment's update check.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public class CheckUpdateClickListener implements View.OnClickListener {

    public final HomeFragment fragment;

    public CheckUpdateClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("Click", "image_me_checkupdate_open");
        HomeFragment.getAnalytics(this.fragment).logEvent("image_me_checkupdate_open", bundle);
        HomeFragment.checkForUpdate(this.fragment);
    }
}
