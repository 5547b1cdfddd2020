/*
 * Gathers bytes in memory. writeAll asks the source for up to 8192 bytes per call into this
 * buffer, adds each count until read returns -1, and returns the sum.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Bytes in memory.
 */
public class Buffer implements BufferedSink {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void write(byte[] data, int offset, int count) {
        bytes.write(data, offset, count);
    }

    @Override
    public long writeAll(Source source) throws IOException {
        long total = 0;
        for (long n; (n = source.read(this, 8192)) != -1; ) {
            total += n;
        }
        return total;
    }
}
