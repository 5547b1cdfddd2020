/*
 * Starts the next page load for a PagedFragment on scroll: when loading is allowed and the next
 * limit covers the loaded count plus a threshold, it blocks further loads, advances the offset by
 * one page and requests it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PagedScrollListener extends EndlessScrollListener {

    public final PagedFragment pagedFragment;

    public PagedScrollListener(PagedFragment pagedFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.pagedFragment = pagedFragment;
    }

    @Override
    public void onScrolled(int dx, int dy, RecyclerView recyclerView) {
        int nextLimit = Integer.parseInt(PagedFragment.getNextLimit(pagedFragment));
        int count = PagedFragment.getLayoutManager(pagedFragment).getItemCount();
        if (PagedFragment.canLoadMore(pagedFragment)) {
            // E.g. limit 40, 20 loaded items, threshold 5: 40 >= 25, so a load starts; with 38
            // loaded it would not.
            if (nextLimit >= count + PagedFragment.getVisibleThreshold(pagedFragment)) {
                PagedFragment.setPage(pagedFragment, 1);
                // Cleared before the request, so further scroll events do not start duplicate
                // loads.
                PagedFragment.setCanLoadMore(pagedFragment, false);
                final SharedPreferences prefs = pagedFragment.getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE);
                String profileId = prefs.getString(Constants.PROFILE_ID_KEY, "");

                PagedFragment.setOffset(pagedFragment, PagedFragment.getOffset(pagedFragment) + PagedFragment.getPageSize(pagedFragment));
                PagedFragment.loadPage(pagedFragment, profileId, PagedFragment.getOffset(pagedFragment));

            }
        }
    }
}
