/*
 * On a click, deletes the shown text page from the text detail screen's list, or else asks the
 * downloaded-video screen to confirm a delete.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;
import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

/**
 * Deletes what the screen shows.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final Activity activity;

    public DeleteClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any activity other than TextDetailActivity is cast to DownLoadedStatusVideoActivity, so
        // only those two may be passed in.
        if (activity instanceof TextDetailActivity) {
            TextDetailActivity text = (TextDetailActivity) activity;
            if (!text.textList.isEmpty()) {
                text.textList.remove(text.viewPager.getCurrentItem());
                // Without this notify, the pager's page count no longer matches the list; the
                // empty check keeps remove off an empty list.
                text.viewPager.getAdapter().notifyDataSetChanged();
            }
        } else {
            ((DownLoadedStatusVideoActivity) activity).showDeleteConfirm();
        }
    }
}
