// Stand-in for the NavigationTabStrip widget library: its saved state, the index of the tab shown.
package com.gigamole.navigationtabstrip;

import android.os.Parcel;
import android.view.View;

import unnamed.SavedStateCreator;

public class NavigationTabStrip {

    public static class SavedState extends View.BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();
        public final int index;

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            index = in.readInt();
        }
    }
}
