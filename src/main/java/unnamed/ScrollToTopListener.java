/*
 * Scrolls a PagedFragment's list back to its first item when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollToTopListener implements View.OnClickListener {

    public final PagedFragment fragment;

    public ScrollToTopListener(PagedFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This needs a LinearLayoutManager, or the cast fails. Position 0 with offset 0 puts the first
     * item flush with the top edge.
     */
    @Override
    public void onClick(View view) {
        ((LinearLayoutManager) PagedFragment.getRecyclerView(this.fragment).getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
