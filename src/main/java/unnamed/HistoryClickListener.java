/*
 * Opens the detail screen for a tapped entry in the half-screen video history list. A tap logs an
 * analytics event and then starts HalfVideoDetailActivity with the VideoItem and its first tag's
 * id and name. Long presses do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoDetailActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HistoryActivityHalfVideo;

public class HistoryClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final HistoryActivityHalfVideo activity;

    public HistoryClickListener(HistoryActivityHalfVideo activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The element is already typed as VideoItem, so this test only skips null entries.
        if (HistoryActivityHalfVideo.getHistoryItems(activity).get(position) instanceof VideoItem) {
            Bundle bundle = new Bundle();
            bundle.putString("Click", "hs_history_video_selected");
            HistoryActivityHalfVideo.getAnalytics(activity).logEvent("hs_history_video_selected", bundle);
            Intent intent = new Intent(activity, HalfVideoDetailActivity.class);
            VideoItem video = HistoryActivityHalfVideo.getHistoryItems(activity).get(position);
            intent.putExtra("LatestHalfVideoBean", video);
            // The id and name extras come from the first tag, so the video needs at least one tag.
            intent.putExtra("id", video.getTags().get(0).getId());
            intent.putExtra("name", video.getTags().get(0).getName());
            intent.putExtra("notification", "0");
            activity.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
