/*
 * Gets bytes transferred so far and the total expected, during a transfer.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(long current, long total);
}
