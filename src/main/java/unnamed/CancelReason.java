package unnamed;

/**
 * Why a stream is reset.
 */
public enum CancelReason {
    CANCEL
}
