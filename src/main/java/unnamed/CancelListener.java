/*
 * Negative choice of the delete dialog for DownLoadedStatusVideoActivity. onClick touches no file
 * and only logs the activity's uri at debug level under the tag TAG.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

/**
 * Keeps the file: the dialog only closes.
 */
public class CancelListener implements DialogBuilder.Listener {
    public final DownLoadedStatusVideoActivity activity;

    public CancelListener(DownLoadedStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        Log.d("TAG", "Delete cancelled: " + activity.uri);
    }
}
