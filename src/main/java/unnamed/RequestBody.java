package unnamed;

import java.io.IOException;

/**
 * The body of an HTTP request.
 */
public abstract class RequestBody {

    public abstract MediaType contentType();

    public abstract long contentLength() throws IOException;

    public abstract void writeTo(BufferedSink sink) throws IOException;
}
