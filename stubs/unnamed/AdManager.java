// Stand-in for the image ad manager of the downloaded-video screen (see AdStandIn).
package unnamed;

public class AdManager extends AdStandIn {

    public interface InterstitialAdCallback extends AdCallback {
    }
}
