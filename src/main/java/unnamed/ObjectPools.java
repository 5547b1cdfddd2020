/*
 * Holds PoolFactory, a callback that creates a T on demand.
 */
package unnamed;

public final class ObjectPools {

    public interface PoolFactory<T> {
        T create();
    }
}
