package unnamed;

import java.lang.reflect.Field;

/**
 * The JSON name of a field.
 */
public interface FieldNamingStrategy {
    String translateName(Field field);
}
