/*
 * Holds a boundary and one FileEntry, exposed through static getters; PartWriter is a callback
 * that writes a part to an OutputSink.
 */
package unnamed;

import java.io.IOException;

/**
 * A multipart body carrying one file, its parts separated by the boundary.
 */
public final class MultipartBody {

    public interface PartWriter {
        void writeTo(OutputSink sink) throws IOException;
    }

    public final String boundary;
    public final FileEntry fileEntry;

    public MultipartBody(String boundary, FileEntry fileEntry) {
        this.boundary = boundary;
        this.fileEntry = fileEntry;
    }

    public static FileEntry getFileEntry(MultipartBody body) {
        return body.fileEntry;
    }

    public static String getBoundary(MultipartBody body) {
        return body.boundary;
    }
}
