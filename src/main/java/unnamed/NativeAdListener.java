/*
 * A HalfScreenAdListener for the downloaded-status video screen, adding nothing of its own.
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

public class NativeAdListener extends HalfScreenAdListener {

    public NativeAdListener(DownLoadedStatusVideoActivity activity) {
        super(activity);
    }
}
