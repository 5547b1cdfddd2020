/*
 * Calls the abstract three-argument onScrolled whenever a scroll leaves the last visible item
 * within ITEMS_LEFT of the list's end.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes on the scrolls that come near the end of the list.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public static final int ITEMS_LEFT = 2;

    public final LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onScrolled(int dx, int dy, RecyclerView recyclerView);

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // With 20 items, this fires once position 18 or 19 is visible, on every scroll event there
        // in either direction; with no items, -1 + 2 >= 0 also fires.
        if (layoutManager.findLastVisibleItemPosition() + ITEMS_LEFT >= layoutManager.getItemCount()) {
            onScrolled(dx, dy, recyclerView);
        }
    }
}
