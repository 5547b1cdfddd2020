/*
 * HalfScreenAdListener tied to the downloaded status video screen; it adds no behaviour.
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

public class BannerAdListener extends HalfScreenAdListener {

    public BannerAdListener(DownLoadedStatusVideoActivity activity) {
        super(activity);
    }
}
