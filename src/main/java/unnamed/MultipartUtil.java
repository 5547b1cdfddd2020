package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public final class MultipartUtil {
    /** flags: the part is the body's last, so the closing delimiter follows it. */
    public static final int LAST_PART = 1;

    /**
     * Writes the file as a form-data part named name.
     */
    public static void write(OutputSink sink, String name, File file, String fileName, String contentType, String encoding,
                             int flags, String boundary) throws IOException {
        String head = "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"" + name + "\"; filename=\"" + fileName + "\"\r\n"
                + "Content-Type: " + contentType + "\r\n"
                + "Content-Transfer-Encoding: " + encoding + "\r\n\r\n";
        sink.write(head.getBytes(StandardCharsets.UTF_8));
        sink.write(Files.readAllBytes(file.toPath()));
        sink.write("\r\n".getBytes(StandardCharsets.UTF_8));
        if ((flags & LAST_PART) != 0) {
            sink.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
