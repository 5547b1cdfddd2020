/*
 * Opens PrivacyPolicyActivity from the activity it was built with, whichever view was clicked.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.PrivacyPolicyActivity;

public class PrivacyClickListener implements View.OnClickListener {
    public final Activity activity;

    public PrivacyClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
    }
}
