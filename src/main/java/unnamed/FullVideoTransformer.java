package unnamed;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

/**
 * A Transformer for FullVideos
 */

public class FullVideoTransformer implements Transformer<FullTagItem> {
    public final FullVideoDetailActivity activity;

    public FullVideoTransformer(FullVideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public String transfer(FullTagItem video) {
        // Maps each video to its name. A null video throws NullPointerException.
        return video.getName();
    }
}
