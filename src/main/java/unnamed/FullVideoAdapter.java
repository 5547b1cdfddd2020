/*
 * Binds each FullVideoItem to a video_item row, showing its title and a thumbnail fetched by
 * HttpClient.loadImage.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.List;

/**
 * Videos as thumbnail and title; taps are reported by a RecyclerItemClickListener.
 */
public class FullVideoAdapter extends RecyclerView.Adapter<FullVideoAdapter.Holder> {
    /**
     * Typed as List<?>, but onBindViewHolder casts each element, so every element must be a
     * FullVideoItem.
     */
    public final List<?> items;
    public final Activity activity;

    public FullVideoAdapter(List<?> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new Holder(activity.getLayoutInflater().inflate(R.layout.video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FullVideoItem video = (FullVideoItem) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.video_title)).setText(video.getTitle());
        // loadImage clears the view and tags it with this URL first, so a thumbnail that arrives
        // after the row was rebound is dropped.
        HttpClient.loadImage(holder.itemView.findViewById(R.id.video_thumb), video.getThumbUrl());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches no views, so each bind looks up the title and thumbnail views again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
