package unnamed;

/**
 * A request that got no usable JSON answer.
 */
public class ApiError extends Exception {

    public ApiError(String message, Throwable cause) {
        super(message, cause);
    }
}
