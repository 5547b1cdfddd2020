/*
 * Interstitial ad callbacks for the half-screen video detail screen: every event is logged, and
 * only closing the ad does more.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoDetailActivity;

public class HalfVideoInterstitialListener implements InterstitialAdManager.AdListener {
    public final HalfVideoDetailActivity halfVideoDetailActivity;

    public HalfVideoInterstitialListener(HalfVideoDetailActivity halfVideoDetailActivity) {
        this.halfVideoDetailActivity = halfVideoDetailActivity;
    }

    @Override
    public void onAdFailedToLoad() {
        Log.e("TAG", "Interstitial ad Failed.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Interstitial ad Close.");

        // Resumes the screen's flow first, then asks the activity's ad manager to load another ad.
        halfVideoDetailActivity.continueAfterAd();

        HalfVideoDetailActivity.getAdManager(halfVideoDetailActivity).loadAd();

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
