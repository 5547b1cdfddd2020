/*
 * with and newRequest each give a loader bound to a context; load stores a resource id, and into
 * decodes it through ResourceRequestHandler and sets the bitmap at once, on the calling thread.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;

/**
 * Loads the app's drawable resources into image views through ResourceRequestHandler.
 */
public class ImageLoader {
    public final Context context;
    public int resourceId;

    ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * The new loader keeps the context but starts with resourceId 0.
     */
    public ImageLoader newRequest() {
        return new ImageLoader(context);
    }

    public ImageLoader load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        // The view's current size is passed, which is 0 by 0 before layout.
        Request request = new Request(resourceId, null, view.getWidth(), view.getHeight());
        try {
            view.setImageBitmap(new ResourceRequestHandler(context).load(request, 0).bitmap);
        } catch (IOException e) {
            // A failed load is only logged and leaves the view's image unchanged.
            Log.e("ImageLoader", "resource " + resourceId, e);
        }
    }
}
