package unnamed;

/**
 * Turns a value into the text shown for it.
 */
public interface Transformer<T> {
    String transfer(T value);
}
