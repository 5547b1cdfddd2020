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
    public String transfer(FullTagItem tag) {
        // Maps each tag to its name. A null tag throws NullPointerException.
        return tag.getName();
    }
}
