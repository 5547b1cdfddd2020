/*
 * Loads bitmaps from app resources: canHandle accepts requests with a resource id or an
 * android.resource URI, and load resolves the Resources and id through ResourceUtils, decodes them
 * and reports the result as coming from disk.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileNotFoundException;

/**
 * A Request Handler for Resources
 */

public class ResourceRequestHandler extends RequestHandler {
    public final Context context;

    public ResourceRequestHandler(Context context) {
        this.context = context;
    }

    @Override public boolean canHandle(Request data) {
        // A nonzero resourceId is accepted without looking at the uri; with an id of 0, data.uri
        // must be non-null.
        if (data.resourceId != 0) {
            return true;
        }
        return "android.resource".equals(data.uri.getScheme());
    }

    @Override public Result load(Request request, int networkPolicy) throws FileNotFoundException {
        Resources res = ResourceUtils.getResources(context, request);
        int id = ResourceUtils.getResourceId(res, request);
        return new Result(decodeResource(res, id, request), Picasso.LoadedFrom.DISK);
    }

    public static Bitmap decodeResource(Resources resources, int id, Request data) {
        final BitmapFactory.Options options = RequestHandler.createBitmapOptions(data);

        // When requiresInSampleSize is true the resource is decoded twice: the first pass fills
        // options so calculateInSampleSize can use the target width and height, and the second
        // pass produces the bitmap with those options.
        if (RequestHandler.requiresInSampleSize(options)) {
            BitmapFactory.decodeResource(resources, id, options);
            RequestHandler.calculateInSampleSize(data.targetWidth, data.targetHeight, options, data);
        }
        return BitmapFactory.decodeResource(resources, id, options);
    }
}
