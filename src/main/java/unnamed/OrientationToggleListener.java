/*
 * Click listener that flips the activity between portrait and landscape by requesting the opposite
 * of the current configuration.
 */
package unnamed;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

public class OrientationToggleListener implements View.OnClickListener {

    public final DownLoadedStatusVideoActivity activity;

    public OrientationToggleListener(DownLoadedStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int orientation = activity.getResources().getConfiguration().orientation;
        // Portrait requests landscape and landscape requests portrait; any other value, such as
        // undefined, leaves the requested orientation unchanged.
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                break;
        }
    }

}
