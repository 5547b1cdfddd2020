/*
 * Writes each event of the text screen's back ad to the error log under the tag "TAG" and changes
 * no state.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

/**
 * The text screen's back ad: its events are only logged.
 */
public class FirstAdListener implements AdCallback {
    /**
     * Kept from the constructor but read by none of the callbacks here.
     */
    public final TextDetailActivity activity;

    public FirstAdListener(TextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        Log.e("TAG", "Back ad Failed.");
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "Back ad Loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "Back ad Open.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Back ad Close.");
    }
}
