/*
 * Rebuilds saved state from a Parcel, accepting only a parcel whose leading parcelable is null,
 * and then returns the shared EMPTY_STATE instead of a new object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates SavedState Objects from the Parcel
 *
 */
public final class ParcelableSavedStateCreator implements Parcelable.ClassLoaderCreator<ParcelableSavedState> {

    @Override
    public ParcelableSavedState createFromParcel(final Parcel source) {
        // Delegates with a null class loader.
        return createFromParcel(source, null);
    }

    @Override
    public ParcelableSavedState createFromParcel(final Parcel source, final ClassLoader loader) {

        final Parcelable superState = source.readParcelable(loader);
        if (superState != null) {
            // A non-null super state fails with IllegalStateException instead of being dropped.
            throw new IllegalStateException("superState must be null");
        }

        return ParcelableSavedState.EMPTY_STATE;

    }

    @Override
    public ParcelableSavedState[] newArray(final int size) {
        // The array holds only nulls, one slot per requested element.
        return new ParcelableSavedState[size];
    }

}
