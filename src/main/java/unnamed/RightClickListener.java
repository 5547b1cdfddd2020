/*
 * Moves the text pager of TextDetailActivity one page forward when clicked.
 */
package unnamed;

import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

public class RightClickListener implements View.OnClickListener {

    public final TextDetailActivity activity;

    public RightClickListener(TextDetailActivity textDetailActivity) {
        this.activity = textDetailActivity;
    }

    @Override
    public void onClick(View view) {
        // Advances only when there is text and the current page is not the last one. Example: with
        // 5 texts, page 4 stays and page 2 goes to 3.
        if (TextDetailActivity.getTextList(this.activity).size() != 0 && TextDetailActivity.getViewPager(this.activity).getCurrentItem() != TextDetailActivity.getTextList(this.activity).size() - 1) {
            TextDetailActivity.getViewPager(this.activity).setCurrentItem(TextDetailActivity.getViewPager(this.activity).getCurrentItem() + 1);
        }
    }
}
