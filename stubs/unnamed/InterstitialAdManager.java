// Stand-in for the interstitial ad manager (see AdStandIn).
package unnamed;

public class InterstitialAdManager extends AdStandIn {

    public interface AdListener extends AdCallback {
    }

    public interface InterstitialAdCallback extends AdCallback {
    }

    /**
     * Requests the next ad.
     */
    public void loadAd() {
        load(null);
    }
}
