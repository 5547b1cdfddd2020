/*
 * Logs as HalfScreenAdListener does, with messages starting "FullScreenAdListener" from
 * getSimpleName.
 */
package unnamed;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;

public class FullScreenAdListener extends HalfScreenAdListener {

    public FullScreenAdListener(DownLoadedStatusVideoActivity activity) {
        super(activity);
    }
}
