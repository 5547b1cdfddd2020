/*
 * Logs as HalfScreenAdListener does, with messages starting "ImageAdListener".
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

public class ImageAdListener extends HalfScreenAdListener {

    public ImageAdListener(DownLoadedStatusVideoActivity activity) {
        super(activity);
    }
}
