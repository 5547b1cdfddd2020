/*
 * Logs each interstitial ad lifecycle callback at error level under the tag "TAG"; only closing
 * the ad changes anything, by notifying the activity and then finishing it.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

/**
 * A Helper Class for Interstitial Ad Listener
 */

public class InterstitialAdListener implements AdManager.InterstitialAdCallback {
    public final DownLoadedStatusVideoActivity activity;

    public InterstitialAdListener(DownLoadedStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        // A load failure only logs, so the activity stays open.
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // Notified before finish(), so the activity handles the close while it is still running.
        activity.onInterstitialClosed();
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "Interstitial ad Loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "Interstitial ad Open.");
    }
}
