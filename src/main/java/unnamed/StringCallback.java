package unnamed;

/**
 * An Interface responsible for String Callbacks
 */
public interface StringCallback {
    /**
     * Receives the result string. Nothing in this interface forbids null.
     */
    void onResult(String result);
}
