/*
 * A BitmapPool that keeps nothing: every request allocates a new Bitmap, release recycles it at
 * once, and clear and trimMemory have no effect.
 */
package unnamed;

import android.graphics.Bitmap;

public class DefaultBitmapPool implements BitmapPool {


    @Override public void clear() {

    }

    @Override public void trimMemory(int level) {

    }

    @Override public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return this.createBitmap(width, height, config);
    }

    @Override public void release(Bitmap bitmap) {
        // Once released, the bitmap is recycled and must not be drawn or read by the caller again.
        bitmap.recycle();
    }

    @Override public Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }


}
