/*
 * Adapter for half-screen video rows: binding is left to FullVideoAdapter, and each bound row gets
 * a click that opens HalfVideoDetailActivity for its video.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoDetailActivity;

import java.util.List;

/**
 * Half-screen videos; a tap opens the video's detail screen.
 */
public class VideoListAdapter extends FullVideoAdapter {

    public VideoListAdapter(List<VideoItem> videos, Activity activity) {
        super(videos, activity);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        VideoItem video = (VideoItem) items.get(position);
        // The click reads the video's first tag for the id and name extras, so each video needs at
        // least one tag; notification is always "0" from here.
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, HalfVideoDetailActivity.class)
                .putExtra("LatestHalfVideoBean", video)
                .putExtra("id", video.getTags().get(0).getId())
                .putExtra("name", video.getTags().get(0).getName())
                .putExtra("notification", "0")));
    }
}
