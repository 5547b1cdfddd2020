/*
 * Bitmap pool contract: get or create bitmaps by size and config, release them, clear, or trim by
 * memory level.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {
    Bitmap getBitmap(int width, int height, Bitmap.Config config);

    Bitmap createBitmap(int width, int height, Bitmap.Config config);

    void release(Bitmap bitmap);

    void clear();

    void trimMemory(int level);
}
