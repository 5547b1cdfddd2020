// Stand-in for the NavigationTabStrip widget library: its saved state.
package com.gigamole.navigationtabstrip;

import android.os.Parcel;
import android.view.View;

import unnamed.SavedStateCreator;

public class NavigationTabStrip {

    public static class SavedState extends View.BaseSavedState {
        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
        }
    }
}
