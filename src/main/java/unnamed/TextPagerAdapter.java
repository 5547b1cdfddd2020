/*
 * Pager adapter that shows each TextItem's text on its own page. instantiateItem inflates a
 * TextView, fills it, adds it to the container and returns the view itself as the page key, which
 * isViewFromObject matches by identity and destroyItem removes. The list is held by reference, so
 * changes to it appear once the pager is told the data changed.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

import java.util.List;

/**
 * One page per text status.
 */
public class TextPagerAdapter extends PagerAdapter {
    public final Context context;
    public final TextDetailActivity activity;
    public final List<TextItem> texts;

    public TextPagerAdapter(Context context, TextDetailActivity activity, List<TextItem> texts) {
        this.context = context;
        this.activity = activity;
        this.texts = texts;
    }

    @Override
    public int getCount() {
        return texts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching so the addView below adds it exactly once; the layout's root
        // must be a TextView or the cast throws.
        TextView page = (TextView) LayoutInflater.from(context).inflate(R.layout.text_page, container, false);
        page.setText(texts.get(position).getText());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Pages are rebuilt after a text is deleted.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
