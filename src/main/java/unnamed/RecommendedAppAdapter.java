/*
 * Lists recommended apps in a ListView. getView reuses the row it is given when there is one, and
 * the static bind fills it. RecommendedAdapter calls the same bind, so both lists share one row
 * layout and one click behaviour.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.List;

/**
 * Recommended apps in a ListView: icon, name and count; a tap opens the app's link.
 */
public class RecommendedAppAdapter extends BaseAdapter {
    public final Activity activity;
    public final List<AppItem> items;

    public RecommendedAppAdapter(Activity activity, List<AppItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public AppItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so ids change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null convertView is a row inflated here before, and reusing it saves an inflate.
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.recommended_item, parent, false);
        bind(activity, view, items.get(position));
        return view;
    }

    /**
     * Sets the name, shows the count as a star rating and loads the icon through HttpClient. It
     * also replaces the click listener, so a reused row opens the link of its new item.
     */
    public static void bind(final Activity activity, View view, final AppItem item) {
        ((TextView) view.findViewById(R.id.app_name)).setText(item.getName());
        ((RatingBar) view.findViewById(R.id.app_count)).setRating(item.getCount());
        HttpClient.loadImage(view.findViewById(R.id.app_icon), item.getIcon());
        // An ACTION_VIEW intent lets the system choose which installed app opens the link.
        view.setOnClickListener(v -> activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink()))));
    }
}
