/*
 * Writes one multipart part to a sink. The name, file name, content type, encoding and flags are
 * fixed when the writer is built, while the file and boundary are read from the owning
 * MultipartBody each time writeTo runs.
 */
package unnamed;

import java.io.IOException;

public class RequestBodyWriter implements MultipartBody.PartWriter {

    public RequestBodyWriter(MultipartBody owner, String name, String fileName, String contentType, String encoding, int flags) {
        this.owner = owner;
        this.name = name;
        this.fileName = fileName;
        this.contentType = contentType;
        this.encoding = encoding;
        this.flags = flags;
    }

    @Override public void writeTo(OutputSink sink) throws IOException {
        // Reads the owner's file entry and boundary at write time, so changes made to them after
        // construction are picked up. Any IOException from the write goes straight to the caller.
        MultipartUtil.write(sink, this.name, MultipartBody.getFileEntry(this.owner).file, this.fileName, this.contentType, this.encoding, this.flags, MultipartBody.getBoundary(this.owner));
    }


    public final MultipartBody owner;
    public final int flags;
    public final String encoding;
    public final String contentType;
    public final String name;
    public final String fileName;

}
