package unnamed;

import android.net.Uri;

/**
 * What an image load asks for: a resource id or a uri, and the size wanted (0 for as it is).
 */
public class Request {
    public final int resourceId;
    public final Uri uri;
    public final int targetWidth;
    public final int targetHeight;

    public Request(int resourceId, Uri uri, int targetWidth, int targetHeight) {
        this.resourceId = resourceId;
        this.uri = uri;
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }
}
