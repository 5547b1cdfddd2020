/*
 * Reacts to interstitial ad callbacks for a ShowVideo screen by logging each event under the tag
 * "TAG". Only the close callback also finishes that screen.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.InstaSaver.ShowVideo;

public class InterstitialListener implements InterstitialAdManager.InterstitialAdCallback {

    public final ShowVideo activity;

    public InterstitialListener(ShowVideo showVideo) {
        this.activity = showVideo;
    }

    @Override
    public void onAdFailedToLoad() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");
        // The screen finishes only after the ad is dismissed, so a failed load leaves it open.
        this.activity.finish();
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
