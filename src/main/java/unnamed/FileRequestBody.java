/*
 * Sends a file's bytes as a request body: contentLength reports the file's size and writeTo copies
 * the whole file into the sink.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * A RequestBody whose content is read from a file.
 */

public final class FileRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final File file;

    public FileRequestBody(MediaType mediaType, File file){
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public long contentLength() {
        // Read at call time, so a file that changes between contentLength and writeTo can send a
        // size that differs from the one reported.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            sink.writeAll(source);
        } finally {
            // Closes the source whether or not writeAll succeeds, while any IOException from the
            // write still propagates to the caller.
            Util.closeQuietly(source);
        }
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }
}
