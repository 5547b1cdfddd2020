package unnamed;

/**
 * JSON that could not be read or written.
 */
public final class JsonIOException extends RuntimeException {

    public JsonIOException(String message) {
        super(message);
    }

    public JsonIOException(Throwable cause) {
        super(cause);
    }
}
