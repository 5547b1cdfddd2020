package unnamed;

import android.widget.Toast;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

public class PlayErrorHandler implements ExceptionHandler {

    public final FullVideoDetailActivity activity;

    public PlayErrorHandler(FullVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPlayError(Exception e) {
        e.printStackTrace();
        Toast.makeText(activity.getApplicationContext(), "Failed to play video", Toast.LENGTH_SHORT).show();
        FullVideoDetailActivity.getThumbnailView(activity).setVisibility(0);
        FullVideoDetailActivity.getPlayButton(activity).setVisibility(0);
        FullVideoDetailActivity.getProgressView(activity).setVisibility(4);
        return false;
    }
}
