/*
 * Keeps ShowImages in step with its ViewPager: on each page selection it stores the position, the
 * selected file's absolute path and a counter title.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.LanvaTix.PunjabiVideoStatus.InstaSaver.ShowImages;

public class ImagePageChangeListener implements ViewPager.OnPageChangeListener {

    public final ShowImages images;

    public ImagePageChangeListener(ShowImages images) {
        this.images = images;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        images.position = position;
        images.imagePath = images.imageFiles[images.viewPager.getCurrentItem()].getAbsolutePath();
        if (images.toolbar != null) {
            // One-based counter, e.g. position 2 of 5 files shows "3/5"; skipped when there is no
            // toolbar.
            images.toolbar.setTitle((images.position + 1) + "/"
                    + images.imageFiles.length);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
