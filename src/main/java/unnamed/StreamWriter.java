package unnamed;

import java.io.IOException;

/**
 * Writes the frames that end HTTP/2 streams.
 */
public interface StreamWriter {
    void rstStream(int streamId, CancelReason reason) throws IOException;

    void close(ErrorCode code);
}
