package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class ScrollToTopListener implements View.OnClickListener {

    public final TopScrollFragment fragment;

    public ScrollToTopListener(TopScrollFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((LinearLayoutManager) TopScrollFragment.getRecyclerView(this.fragment).getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
