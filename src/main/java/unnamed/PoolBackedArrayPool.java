/*
 * Lets a FrameDecoder get and return bitmaps through a BitmapPool and byte and int arrays through
 * an optional ArrayStore. With no ArrayStore, arrays are newly allocated on each request and
 * returned ones are dropped.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PoolBackedArrayPool implements FrameDecoder.ArrayPoolAdapter {
    public final BitmapPool bitmapPool;
    public final ArrayStore arrays;

    public PoolBackedArrayPool(BitmapPool pool, ArrayStore arrays) {
        this.bitmapPool = pool;
        this.arrays = arrays;
    }

    @Override
    public Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        return this.bitmapPool.getBitmap(width, height, config);
    }

    @Override
    public void releaseBitmap(Bitmap bitmap) {
        this.bitmapPool.release(bitmap);
    }

    @Override
    public void putByteArray(byte[] arr) {
        // With no store, a returned array is simply not kept.
        if (this.arrays == null)
            return;
        this.arrays.put(arr);
    }

    @Override
    public void putIntArray(int[] arr) {
        if (this.arrays == null)
            return;
        this.arrays.put(arr);
    }

    @Override
    public byte[] getByteArray(int size) {
        // With no store, each call makes a new zeroed array of exactly the requested size.
        // Otherwise the request goes to the store by size and array class.
        return this.arrays == null ? new byte[size] : this.arrays.get(size, byte[].class);
    }

    @Override
    public int[] getIntArray(int size) {
        return this.arrays == null ? new int[size] : this.arrays.get(size, int[].class);
    }

}
