package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Leaves static and transient fields, synthetic fields and anonymous or local classes out of JSON.
 */
public final class Excluder {

    public boolean excludeClass(Class<?> type, boolean serialize) {
        return !Enum.class.isAssignableFrom(type) && (type.isAnonymousClass() || type.isLocalClass());
    }

    public boolean excludeField(Field field, boolean serialize) {
        return (field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || field.isSynthetic();
    }
}
