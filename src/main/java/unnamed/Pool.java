package unnamed;

/**
 * Reusable instances: acquire one, release it after use.
 */
public interface Pool<T> {
    T acquire();

    void release(T instance);
}
