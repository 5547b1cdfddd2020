package unnamed;

import android.graphics.Bitmap;

/**
 * Animated-image frame decoding: where it gets and returns its bitmaps and buffers.
 */
public final class FrameDecoder {

    public interface ArrayPoolAdapter {
        Bitmap getBitmap(int width, int height, Bitmap.Config config);

        void releaseBitmap(Bitmap bitmap);

        byte[] getByteArray(int size);

        void putByteArray(byte[] array);

        int[] getIntArray(int size);

        void putIntArray(int[] array);
    }
}
