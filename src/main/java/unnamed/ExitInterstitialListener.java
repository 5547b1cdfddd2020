/*
 * Logs each ad event of the exit screen and, once the ad has loaded, hides that screen's text_load
 * view; a failed load leaves the text showing.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.ExitActivity;

/**
 * Hides the exit screen's "loading ad" text once its ad is there.
 */
public class ExitInterstitialListener implements AdCallback {
    /**
     * Held only so onAdLoaded can reach text_load.
     */
    public final ExitActivity activity;

    public ExitInterstitialListener(ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        Log.e("TAG", "Exit ad Failed.");
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", "Exit ad Loaded.");
        activity.text_load.setVisibility(View.GONE);
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", "Exit ad Open.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", "Exit ad Close.");
    }
}
