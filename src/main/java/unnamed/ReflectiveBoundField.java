/*
 * Serialises one reflected field of an object to and from JSON. writeField picks an adapter for
 * the field's value, readField stores what the mapped adapter reads, and shouldWrite decides
 * whether the field is written at all. The state is fixed at construction: the field, its declared
 * type, its mapped adapter and whether an annotation chose that adapter.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;

/**
 * A field read and written through its type's adapter; written through the value's own class when
 * that is more specific and no annotation chose the adapter.
 */
final class ReflectiveBoundField extends ReflectiveTypeAdapterFactory.BoundField {
    final Field field;
    final boolean jsonAdapterPresent;
    final TypeAdapter<?> mapped;
    final Gson context;
    final TypeToken<?> fieldType;
    final boolean isPrimitive;

    ReflectiveBoundField(ReflectiveTypeAdapterFactory factory, String name, boolean serialize, boolean deserialize, Field field,
                         boolean jsonAdapterPresent, TypeAdapter<?> mapped, Gson context, TypeToken<?> fieldType, boolean isPrimitive) {
        super(name, serialize, deserialize);
        this.field = field;
        this.jsonAdapterPresent = jsonAdapterPresent;
        this.mapped = mapped;
        this.context = context;
        this.fieldType = fieldType;
        this.isPrimitive = isPrimitive;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void writeField(JsonWriter writer, Object value) throws IOException, IllegalAccessException {
        Object fieldValue = field.get(value);
        TypeAdapter<?> adapter = mapped;
        // Example: a field declared as Number that holds an Integer fails the class check, so the
        // Integer adapter is fetched and used. An annotated adapter, a null value or a primitive
        // field keeps mapped.
        if (!jsonAdapterPresent && fieldValue != null && fieldValue.getClass() != fieldType.getRawType() && !isPrimitive) {
            adapter = context.getAdapter(TypeToken.get(fieldValue.getClass()));
        }
        ((TypeAdapter<Object>) adapter).write(writer, fieldValue);
    }

    @Override
    public void readField(JsonReader reader, Object value) throws IllegalAccessException {
        Object fieldValue = mapped.read(reader);
        // A null read into a primitive field is skipped, and the field keeps its current value.
        // Setting null on a primitive through reflection would throw.
        if (fieldValue != null || !isPrimitive) {
            field.set(value, fieldValue);
        }
    }

    @Override
    public boolean shouldWrite(Object value) throws IllegalAccessException {
        // A field whose value is the owning object itself is not written, which stops an object
        // that refers to itself from being written endlessly.
        return serialized && field.get(value) != value;
    }
}
