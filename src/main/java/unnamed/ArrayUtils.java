package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A Helper Class for Arrays
 */

public class ArrayUtils {

    /**
     * Returns a fixed-size list backed by the specified array.
     *
     * @param <T>   The type of the elements in the list
     * @param array the array backing the list.
     * @return a {@code List} that is backed by the given array.
     */
    public static <T> List<T> asList(T[] array){
        // Writes go through to the array. Add or remove throws UnsupportedOperationException, and
        // a null array throws NullPointerException.
        return Arrays.asList(array);
    }
}
