// Stand-in for the exit screen's interstitial ad loader (see AdStandIn).
package unnamed;

import android.view.View;

public class ExitInterstitialAdLoader extends AdStandIn {

    public View getAd() {
        return ad;
    }
}
