/*
 * Positive choice of the delete dialog. onClick turns the activity's uri into a File by its path,
 * deletes it, and finishes the screen whatever delete returns.
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

import java.io.File;

/**
 * Deletes the downloaded file shown and closes its screen.
 */
public class ConfirmListener implements DialogBuilder.Listener {
    public final DownLoadedStatusVideoActivity activity;

    public ConfirmListener(DownLoadedStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick() {
        new File(activity.uri.getPath()).delete();
        activity.finish();
    }
}
