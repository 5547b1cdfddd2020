// Stand-in for the ad networks' listener type (ads can't be had here).
package unnamed;

public interface AdCallback {
    void onAdLoaded();

    void onAdFailedToLoad();

    void onAdOpened();

    void onAdClosed();
}
