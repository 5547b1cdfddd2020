/*
 * Opens the detail screen for a tapped latest-video row: a click on a position holding a
 * FullVideoItem logs an analytics event, then starts FullVideoDetailActivity with the item and its
 * first tag's id and name; long clicks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

/**
 * An Event Handler for FullVideo
 */

public class LatestVideoClickListener implements RecyclerItemClickListener.OnItemClickListener {
    public final PagedFragment fragment;

    public LatestVideoClickListener(PagedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Reads the shared static PagedFragment.items list, so position must index that same list;
        // items of any other type are ignored.
        if (PagedFragment.items.get(position) instanceof FullVideoItem) {
            Bundle bundle = new Bundle();
            bundle.putString("Click", "fs_latest_video_selected");
            // The event name matches the value stored under "Click" in the bundle.
            PagedFragment.getAnalytics(fragment).logEvent("fs_latest_video_selected", bundle);
            Intent intent = new Intent(fragment.getActivity(), FullVideoDetailActivity.class);
            FullVideoItem latestVideo = (FullVideoItem) PagedFragment.items.get(position);
            // The whole item travels as an extra, so FullVideoItem has to be a type an Intent can
            // carry.
            intent.putExtra("LatestHalfVideoBean", latestVideo);
            // Id and name come from the first category, so a video with no categories throws
            // IndexOutOfBoundsException.
            intent.putExtra("id", latestVideo.getTags().get(0).getId());
            intent.putExtra("name", latestVideo.getTags().get(0).getName());
            // notification is the string "0", not an int, so the receiver must read it as a
            // string.
            intent.putExtra("notification", "0");
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }
}
