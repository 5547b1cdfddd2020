/*
 * Shows recommended apps in a RecyclerView. It uses the binding of RecommendedAppAdapter, so these
 * rows look and act the same as in the ListView version.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.List;

/**
 * Recommended apps in a RecyclerView grid, bound as in RecommendedAppAdapter.
 */
public class RecommendedAdapter extends RecyclerView.Adapter<FullVideoAdapter.Holder> {
    public final List<AppItem> items;
    public final Activity activity;

    public RecommendedAdapter(List<AppItem> items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public FullVideoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // FullVideoAdapter.Holder is used only to hold the item view; binding works on itemView
        // directly.
        return new FullVideoAdapter.Holder(activity.getLayoutInflater().inflate(R.layout.recommended_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FullVideoAdapter.Holder holder, int position) {
        // bind resets the name, rating, icon and click target, so a recycled row keeps nothing
        // from its last app.
        RecommendedAppAdapter.bind(activity, holder.itemView, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
