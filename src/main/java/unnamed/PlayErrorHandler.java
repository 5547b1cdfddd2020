/*
 * Handles a playback error on the full-screen video detail screen. It prints the stack trace,
 * shows a short toast, and puts the screen back into its not-playing state.
 */
package unnamed;

import android.view.View;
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
        // Showing the thumbnail and play button again and hiding the progress view lets the user
        // start playback again.
        FullVideoDetailActivity.getThumbnailView(activity).setVisibility(View.VISIBLE);
        FullVideoDetailActivity.getPlayButton(activity).setVisibility(View.VISIBLE);
        FullVideoDetailActivity.getProgressView(activity).setVisibility(View.INVISIBLE);
        return false;
    }
}
