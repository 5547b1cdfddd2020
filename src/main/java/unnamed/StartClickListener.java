/*
 * Lets the user past the first screen only after the privacy box is checked.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.LanvaTix.PunjabiVideoStatus.FirstScreenActivity;
import com.LanvaTix.PunjabiVideoStatus.FirstScreenActivity2;

/**
 * Starts the app once the privacy policy is accepted.
 */
public class StartClickListener implements View.OnClickListener {
    public final FirstScreenActivity activity;

    public StartClickListener(FirstScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // While the box is unchecked, a toast is shown and nothing else changes.
        if (!activity.privacyCheck.isChecked()) {
            Toast.makeText(activity, "Please accept the Privacy Policy", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stores true under the first run key, marking acceptance in the shared preferences.
        activity.preferenceHelper.setBoolean(activity.preferenceHelper.firstRunKey, true);
        activity.startActivity(new Intent(activity, FirstScreenActivity2.class));
        // finish takes this screen off the back stack, so Back does not return to it.
        activity.finish();
    }
}
