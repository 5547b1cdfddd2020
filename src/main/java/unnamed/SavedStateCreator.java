/*
 * Rebuilds NavigationTabStrip.SavedState objects from a Parcel and makes arrays of them, as
 * Android's Parcelable.Creator contract requires.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.gigamole.navigationtabstrip.NavigationTabStrip;

public final class SavedStateCreator implements Parcelable.Creator<NavigationTabStrip.SavedState> {
    @Override
    public NavigationTabStrip.SavedState createFromParcel(Parcel parcel) {
        // Passes the parcel to the SavedState constructor that takes a second argument, giving it
        // null.
        return new NavigationTabStrip.SavedState(parcel, null);
    }

    @Override
    public NavigationTabStrip.SavedState[] newArray(int size) {
        // The array comes back filled with nulls, and its elements are meant to be filled in by
        // the caller.
        return new NavigationTabStrip.SavedState[size];
    }
}
