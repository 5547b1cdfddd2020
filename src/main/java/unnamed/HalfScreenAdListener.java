/*
 * Writes every ad event to the error log under the tag "TAG", prefixed with the runtime class's
 * simple name, so FullScreenAdListener and ImageAdListener log under their own names; no callback
 * touches the activity.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

/**
 * An ad of the downloaded-video screen: its events are only logged.
 */
public class HalfScreenAdListener implements AdCallback {
    public final DownLoadedStatusVideoActivity activity;

    public HalfScreenAdListener(DownLoadedStatusVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad() {
        // An ImageAdListener, for example, logs "ImageAdListener Failed.".
        Log.e("TAG", getClass().getSimpleName() + " Failed.");
    }

    @Override
    public void onAdLoaded() {
        Log.e("TAG", getClass().getSimpleName() + " Loaded.");
    }

    @Override
    public void onAdOpened() {
        Log.e("TAG", getClass().getSimpleName() + " Open.");
    }

    @Override
    public void onAdClosed() {
        Log.e("TAG", getClass().getSimpleName() + " Close.");
    }
}
