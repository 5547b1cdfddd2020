/*
 * Looks up a type's declared no-argument constructor once in get and returns a factory that calls
 * it for each new instance; a failure at either step surfaces as JsonIOException.
 */
package unnamed;

import java.lang.reflect.Constructor;

/**
 * Builds instances through a type's no-argument constructor.
 */
public final class ConstructorConstructor {

    public <T> ObjectConstructor<T> get(TypeToken<T> type) {
        try {
            @SuppressWarnings("unchecked")
            Constructor<T> constructor = (Constructor<T>) type.getRawType().getDeclaredConstructor();
            // Declared constructors include private ones, so access is opened before the factory
            // calls them.
            constructor.setAccessible(true);
            return () -> {
                try {
                    return constructor.newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new JsonIOException(e);
                }
            };
        } catch (NoSuchMethodException e) {
            throw new JsonIOException("no no-argument constructor for " + type.getType());
        }
    }
}
