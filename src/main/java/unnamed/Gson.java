/*
 * getAdapter asks its two factories in order and returns the first adapter either gives.
 * ScalarFactory comes first, so strings, booleans and numbers, boxed or primitive, never reach
 * ReflectiveTypeAdapterFactory, which handles the rest with ConstructorConstructor, the naming
 * strategy, the excluder and AnnotationAdapterFactory.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.MethodType;
import java.util.Arrays;
import java.util.List;

/**
 * Finds the adapter of a type: strings, booleans and numbers directly, other objects by
 * reflection over their fields.
 */
public final class Gson {
    public final List<TypeAdapterFactory> factories;

    public Gson(FieldNamingStrategy fieldNamingStrategy, Excluder excluder) {
        factories = Arrays.asList(new ScalarFactory(),
                new ReflectiveTypeAdapterFactory(new ConstructorConstructor(), fieldNamingStrategy, excluder, new AnnotationAdapterFactory()));
    }

    public <T> TypeAdapter<T> getAdapter(TypeToken<T> type) {
        for (TypeAdapterFactory factory : factories) {
            TypeAdapter<T> adapter = factory.create(this, type);
            if (adapter != null) {
                return adapter;
            }
        }
        // Reached only when every factory returns null for the type.
        throw new IllegalArgumentException("cannot handle " + type);
    }

    static final class ScalarFactory implements TypeAdapterFactory {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // wrap boxes a primitive and leaves other classes as they are, so int becomes Integer
            // and String stays String.
            Class<?> boxed = MethodType.methodType(type.getRawType()).wrap().returnType();
            // Character and char are not Number, so they fall through to the next factory.
            if (boxed != String.class && boxed != Boolean.class && !Number.class.isAssignableFrom(boxed)) {
                return null;
            }
            return (TypeAdapter<T>) new TypeAdapter<Object>() {
                @Override
                public Object read(JsonReader reader) {
                    // A JSON null reads as null, even for a primitive target type.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        return null;
                    } else if (boxed == Boolean.class) {
                        return reader.nextBoolean();
                    }
                    String text = reader.nextString();
                    try {
                        // Numbers go through the boxed class's static valueOf(String); Long with
                        // "42" calls Long.valueOf("42"). A missing valueOf or a failure inside it
                        // surfaces as JsonIOException.
                        return boxed == String.class ? text : boxed.getMethod("valueOf", String.class).invoke(null, text);
                    } catch (ReflectiveOperationException e) {
                        throw new JsonIOException(e);
                    }
                }

                @Override
                public void write(JsonWriter writer, Object value) throws IOException {
                    // The branch follows the value's runtime class; anything that is neither a
                    // Number nor a Boolean is cast to String.
                    if (value instanceof Number) {
                        writer.value((Number) value);
                    } else if (value instanceof Boolean) {
                        writer.value((boolean) (Boolean) value);
                    } else {
                        writer.value((String) value);
                    }
                }
            };
        }
    }
}
