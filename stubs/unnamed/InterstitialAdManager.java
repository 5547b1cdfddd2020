// Stand-in for the interstitial ad manager (see AdStandIn).
package unnamed;

public class InterstitialAdManager extends AdStandIn {
}
