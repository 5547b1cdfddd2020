/*
 * An output stream that parts of a request body are written into.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Where a request body's parts are written.
 */
public class OutputSink extends FilterOutputStream {

    public OutputSink(OutputStream out) {
        super(out);
    }

    /**
     * FilterOutputStream's own array write sends bytes one at a time; this passes the whole range
     * to the wrapped stream in one call.
     */
    @Override
    public void write(byte[] data, int offset, int count) throws IOException {
        out.write(data, offset, count);
    }
}
