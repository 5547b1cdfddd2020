package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

/**
 * Loads the image of the requests it can handle.
 */
public abstract class RequestHandler {

    public static class Result {
        public final Bitmap bitmap;
        public final Picasso.LoadedFrom loadedFrom;

        public Result(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            this.bitmap = bitmap;
            this.loadedFrom = loadedFrom;
        }
    }

    public abstract boolean canHandle(Request data);

    public abstract Result load(Request request, int networkPolicy) throws IOException;

    /**
     * Options that first read only the bounds when a size is asked for, else null.
     */
    public static BitmapFactory.Options createBitmapOptions(Request data) {
        if (data.targetWidth == 0 && data.targetHeight == 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        return options;
    }

    public static boolean requiresInSampleSize(BitmapFactory.Options options) {
        return options != null && options.inJustDecodeBounds;
    }

    /**
     * The largest power of two that keeps the image at least as large as the size asked for.
     */
    public static void calculateInSampleSize(int reqWidth, int reqHeight, BitmapFactory.Options options, Request request) {
        int sampleSize = 1;
        while ((reqWidth == 0 || options.outWidth / (sampleSize * 2) >= reqWidth)
                && (reqHeight == 0 || options.outHeight / (sampleSize * 2) >= reqHeight)) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
    }
}
