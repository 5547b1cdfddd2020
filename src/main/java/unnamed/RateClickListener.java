package unnamed;

import android.app.Activity;
import android.view.View;

/**
 * Rates the app on its store page.
 */
public class RateClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OkClickListener.openStorePage(activity);
    }
}
