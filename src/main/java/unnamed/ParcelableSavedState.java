package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The saved state of a view with nothing to save: EMPTY_STATE, whose parcel holds a null state.
 */
public final class ParcelableSavedState implements Parcelable {
    public static final ParcelableSavedState EMPTY_STATE = new ParcelableSavedState();
    public static final Creator<ParcelableSavedState> CREATOR = new ParcelableSavedStateCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(null, flags);
    }
}
