/*
 * Opens the full-screen video detail screen when a tapped list item is a FullVideoItem; other item
 * types and long clicks do nothing.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.FirstScreenActivity2;
import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

public class ItemClickListener implements RecyclerItemClickListener.OnItemClickListener {

    public final FirstScreenActivity2 firstScreenActivity2;

    public ItemClickListener(FirstScreenActivity2 firstScreenActivity2) {
        this.firstScreenActivity2 = firstScreenActivity2;
    }

    @Override
    public void onItemClick(View view, int position) {
        // The instanceof check guards the cast below; the item is looked up again from the
        // activity's list.
        if (FirstScreenActivity2.getVideoItems(firstScreenActivity2).get(position) instanceof FullVideoItem) {
            Bundle bundle = new Bundle();
            bundle.putString("Click", "fs_video_selected_first");
            FirstScreenActivity2.getAnalytics(firstScreenActivity2).logEvent("fs_video_selected_first", bundle);

            Intent detail = new Intent(firstScreenActivity2, FullVideoDetailActivity.class);
            FullVideoItem video = (FullVideoItem) FirstScreenActivity2.getVideoItems(firstScreenActivity2).get(position);
            detail.putExtra("LatestHalfVideoBean", video);
            // The first tag's id and name are sent, so the item needs at least one tag or get(0)
            // fails.
            detail.putExtra("id", video.getTags().get(0).getId());
            detail.putExtra("name", video.getTags().get(0).getName());
            detail.putExtra("notification", "0");
            firstScreenActivity2.startActivity(detail);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
