/*
 * Parcelable creator for ViewPager.SavedState that passes every read to the class's own CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

/**
 * 状态保存
 */
public final class ViewPagerSavedStateCreator
        implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
    @Override
    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        // The cast to ClassLoaderCreator lets the given loader be used for classes inside the
        // saved state; the one-argument form below gets no loader.
        return ((Parcelable.ClassLoaderCreator<ViewPager.SavedState>) ViewPager.SavedState.CREATOR).createFromParcel(in, loader);
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in) {
        return ViewPager.SavedState.CREATOR.createFromParcel(in);
    }

    /**
     * Required by the Parcelable.Creator contract for typed array creation.
     */
    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }
}
