package unnamed;

import android.app.Activity;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

/**
 * Rates the app on its store page, after asking on the downloaded-video screen.
 */
public class RateClickListener implements View.OnClickListener {
    public final Activity activity;

    public RateClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity instanceof DownLoadedStatusVideoActivity) {
            ((DownLoadedStatusVideoActivity) activity).showRateDialog();
        } else {
            OkClickListener.openStorePage(activity);
        }
    }
}
