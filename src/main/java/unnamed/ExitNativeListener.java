/*
 * Behaves exactly as ExitInterstitialListener, with the same log messages and hiding of text_load.
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.ExitActivity;

public class ExitNativeListener extends ExitInterstitialListener {

    public ExitNativeListener(ExitActivity activity) {
        super(activity);
    }
}
