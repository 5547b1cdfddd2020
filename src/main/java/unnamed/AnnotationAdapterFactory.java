package unnamed;

/**
 * The adapter a JsonAdapterAnnotation names: its TypeAdapter2, or what its TypeAdapterFactory makes.
 */
public final class AnnotationAdapterFactory {

    @SuppressWarnings("unchecked")
    public TypeAdapter2<?> getTypeAdapter(ConstructorConstructor constructorConstructor, Gson gson, TypeToken<?> type,
                                          JsonAdapterAnnotation annotation) {
        Object instance = constructorConstructor.get(TypeToken.get(annotation.value())).construct();
        if (instance instanceof TypeAdapter2) {
            return (TypeAdapter2<?>) instance;
        } else if (instance instanceof TypeAdapterFactory) {
            return ((TypeAdapterFactory) instance).create(gson, type);
        }
        throw new IllegalArgumentException(annotation.value() + " is neither a TypeAdapter2 nor a TypeAdapterFactory");
    }
}
