// Stand-in for the ad networks' loaders (ads can't be had here): an ad "loads" at once, as a plain
// "Ad" placeholder in the container it is given, if any; showing it opens and closes it at once.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdStandIn implements BackAdLoader {
    public AdCallback listener;
    public TextView ad;
    public boolean loaded;

    public void setAdListener(AdCallback listener) {
        this.listener = listener;
    }

    public void setListener(AdCallback listener) {
        this.listener = listener;
    }

    public void load(Activity activity) {
        loaded = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public void loadAd(Activity activity) {
        load(activity);
    }

    public void load(Activity activity, ViewGroup container, String placementId) {
        ad = new TextView(activity);
        ad.setText("Ad");
        container.addView(ad);
        load(activity);
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void show(Activity activity) {
        listener.onAdOpened();
        listener.onAdClosed();
    }

    public void show(Activity activity, ViewGroup container, String placementId) {
        show(activity);
    }
}
