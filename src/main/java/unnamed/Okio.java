/*
 * Adapts a file to a Source that copies its bytes into a Buffer in bounded chunks and closes the
 * stream on close.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class Okio {

    public static Source source(File file) throws FileNotFoundException {
        final InputStream in = new FileInputStream(file);
        return new Source() {
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                // Reads at most 8192 bytes per call whatever byteCount asks, into a new array each
                // time.
                byte[] chunk = new byte[(int) Math.min(byteCount, 8192)];
                int n = in.read(chunk);
                if (n > 0) {
                    sink.write(chunk, 0, n);
                }
                // Passes on InputStream.read's count: -1 at end of file, and 0 when byteCount is
                // 0, since the array is then empty.
                return n;
            }

            @Override
            public Timeout timeout() {
                return Timeout.NONE;
            }

            @Override
            public void close() throws IOException {
                in.close();
            }
        };
    }
}
