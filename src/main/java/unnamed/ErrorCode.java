package unnamed;

/**
 * Why a stream is closed.
 */
public enum ErrorCode {
    REFUSED_STREAM
}
