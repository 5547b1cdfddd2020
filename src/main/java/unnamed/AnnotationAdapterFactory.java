/*
 * Builds an instance of the class the annotation's value names through the ConstructorConstructor.
 * It returns that instance as is when it is a TypeAdapter, or asks it for an adapter for the given
 * type when it is a TypeAdapterFactory.
 */
package unnamed;

/**
 * The adapter a JsonAdapterAnnotation names: its TypeAdapter, or what its TypeAdapterFactory makes.
 */
public final class AnnotationAdapterFactory {

    @SuppressWarnings("unchecked")
    public TypeAdapter<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type,
                                          JsonAdapterAnnotation annotation) {
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter) {
            return (TypeAdapter<?>) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            return ((TypeAdapterFactory) instance).create(gson, type);
        }
        // Any other class fails here.
        throw new IllegalArgumentException(annotation.value() + " is neither a TypeAdapter nor a TypeAdapterFactory");
    }
}
