/*
 * Lists tag types in a RecyclerView. Each row shows the type's name and a horizontal LinearLayout
 * holding one view per tag. The tag views reuse the recommended-app item layout, with the count
 * hidden.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.List;

/**
 * Each tag type with a row of its tags, image and name.
 */
public class TagAdapter extends RecyclerView.Adapter<FullVideoAdapter.Holder> {
    public final List<TagType> types;
    public final Activity activity;

    public TagAdapter(List<TagType> types, Activity activity) {
        this.types = types;
        this.activity = activity;
    }

    @Override
    public FullVideoAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FullVideoAdapter.Holder(activity.getLayoutInflater().inflate(R.layout.tag_type_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FullVideoAdapter.Holder holder, int position) {
        TagType type = types.get(position);
        ((TextView) holder.itemView.findViewById(R.id.type_name)).setText(type.getName());
        LinearLayout row = holder.itemView.findViewById(R.id.tag_row);
        // Rows are recycled, so the tags of the type bound before are cleared. Without this they
        // would pile up beside the new ones.
        row.removeAllViews();
        for (Tag tag : type.getTags()) {
            // A new view is inflated for each tag on every bind, since the cleared views are not
            // kept.
            View item = activity.getLayoutInflater().inflate(R.layout.recommended_item, row, false);
            // The layout's rating view has no meaning for a tag, so it is removed from the layout.
            item.findViewById(R.id.app_count).setVisibility(View.GONE);
            ((TextView) item.findViewById(R.id.app_name)).setText(tag.getName());
            HttpClient.loadImage(item.findViewById(R.id.app_icon), tag.getImage());
            row.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
