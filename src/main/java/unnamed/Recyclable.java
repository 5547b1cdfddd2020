package unnamed;

/**
 * A pooled holder of a value.
 */
public final class Recyclable<T> {
    public T value;
}
