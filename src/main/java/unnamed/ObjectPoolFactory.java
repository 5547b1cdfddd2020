/*
 * Gives a new Recyclable on each call to create, for use as an ObjectPools.PoolFactory.
 */
package unnamed;

public class ObjectPoolFactory implements ObjectPools.PoolFactory<Recyclable<?>> {


    @Override public Recyclable<?> create() {
        return new Recyclable<>();
    }

}
