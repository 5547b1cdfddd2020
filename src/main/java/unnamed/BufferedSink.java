package unnamed;

import java.io.IOException;

public interface BufferedSink {
    /**
     * Moves everything source has into this sink and returns how many bytes that was.
     */
    long writeAll(Source source) throws IOException;
}
