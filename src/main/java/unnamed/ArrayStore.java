package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps released arrays for reuse: get gives back the smallest kept one of the type that is large
 * enough, else a new one of exactly the size.
 */
public final class ArrayStore {
    final List<Object> arrays = new ArrayList<>();

    public synchronized void put(Object array) {
        arrays.add(array);
    }

    public synchronized <T> T get(int size, Class<T> type) {
        Object best = null;
        for (Object array : arrays) {
            int length = Array.getLength(array);
            if (array.getClass() == type && length >= size && (best == null || length < Array.getLength(best))) {
                best = array;
            }
        }
        if (best == null) {
            return type.cast(Array.newInstance(type.getComponentType(), size));
        }
        arrays.remove(best);
        return type.cast(best);
    }
}
