/*
 * True only for a Class that is primitive; any other Type gives false.
 */
package unnamed;

import java.lang.reflect.Type;

public final class Primitives {

    public static boolean isPrimitive(Type type) {
        return type instanceof Class<?> && ((Class<?>) type).isPrimitive();
    }
}
