package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Leaves the app: finishes every screen of its task.
 */
public class YesButtonListener implements View.OnClickListener {
    public final Activity activity;

    public YesButtonListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
