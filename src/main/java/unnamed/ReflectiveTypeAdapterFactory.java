/*
 * Builds reflective JSON type adapters for plain object types. create looks up an
 * ObjectConstructor and calls getBoundFields, which walks from the requested type up through its
 * superclasses and maps every JSON name of each included field to a BoundField made by
 * createBoundField. The resulting Adapter reads by constructing an instance and passing each JSON
 * member to the field bound to its name, and writes by visiting the bound fields in map order. The
 * excluder and naming strategy decide which fields are bound and under which names.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReflectiveTypeAdapterFactory implements TypeAdapterFactory {
  public final ConstructorConstructor constructorConstructor;
  public final FieldNamingStrategy fieldNamingPolicy;
  public final Excluder excluder;
  public final AnnotationAdapterFactory jsonAdapterFactory;

  public ReflectiveTypeAdapterFactory(ConstructorConstructor constructorConstructor,
      FieldNamingStrategy fieldNamingPolicy, Excluder excluder,
      AnnotationAdapterFactory jsonAdapterFactory) {
    this.constructorConstructor = constructorConstructor;
    this.fieldNamingPolicy = fieldNamingPolicy;
    this.excluder = excluder;
    this.jsonAdapterFactory = jsonAdapterFactory;
  }

  /**
   * Returns true when the field is to be bound for the given direction, as decided by isExcludedBy
   * with this factory's excluder.
   */
  public boolean isExcluded(Field f, boolean serialize) {
    return isExcludedBy(f, serialize, excluder);
  }

  public static boolean isExcludedBy(Field f, boolean serialize, Excluder excluder) {
    // True only when the excluder rejects neither the field's declared type nor the field itself
    // for that direction.
    return !excluder.excludeClass(f.getType(), serialize) && !excluder.excludeField(f, serialize);
  }

  /**
   * first element holds the default name
   */
  public final List<String> getFieldNames(Field f) {
    SerializedName annotation = f.getAnnotation(SerializedName.class);
    // Without SerializedName the naming strategy derives the single name.
    if (annotation == null) {
      String name = fieldNamingPolicy.translateName(f);
      return Collections.singletonList(name);
    }

    String serializedName = annotation.value();
    String[] alternates = annotation.alternate();
    if (alternates.length == 0) {
      return Collections.singletonList(serializedName);
    }

    // The annotation's value comes first, then the alternates, e.g. value "id" with alternates
    // "uid" and "key" gives [id, uid, key].
    List<String> fieldNames = new ArrayList<String>(alternates.length + 1);
    fieldNames.add(serializedName);
    for (String alternate : alternates) {
      fieldNames.add(alternate);
    }
    return fieldNames;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
    Class<? super T> raw = type.getRawType();

    // Primitive classes such as int.class are not subtypes of Object, so null is returned and the
    // factory declines them.
    if (!Object.class.isAssignableFrom(raw)) {
      return null; // it's a primitive!
    }

    ObjectConstructor<T> constructor = constructorConstructor.get(type);
    return new Adapter<T>(constructor, getBoundFields(gson, type, raw));
  }

  public final ReflectiveTypeAdapterFactory.BoundField createBoundField(
      final Gson context, final Field field, final String name,
      final TypeToken<?> fieldType, boolean serialize, boolean deserialize) {
    final boolean isPrimitive = Primitives.isPrimitive(fieldType.getRawType());

    JsonAdapterAnnotation annotation = field.getAnnotation(JsonAdapterAnnotation.class);
    TypeAdapter<?> mapped = null;
    if (annotation != null) {
      mapped = jsonAdapterFactory.getTypeAdapter(constructorConstructor, context, fieldType,
          annotation);
    }
    // Records whether the annotation supplied the adapter, before falling back to the context's
    // adapter for the field type.
    final boolean jsonAdapterPresent = mapped != null;
    if (mapped == null) mapped = context.getAdapter(fieldType);

    return new ReflectiveBoundField(this, name, serialize, deserialize, field,
        jsonAdapterPresent, mapped, context, fieldType, isPrimitive);
  }

  public final Map<String, BoundField> getBoundFields(Gson context, TypeToken<?> type, Class<?> raw) {
    Map<String, BoundField> result = new LinkedHashMap<String, BoundField>();
    // Interfaces get an empty map, so their adapter binds no fields.
    if (raw.isInterface()) {
      return result;
    }

    Type declaredType = type.getType();
    // Subclass fields are added before superclass fields, and the LinkedHashMap keeps that order
    // for writing.
    while (raw != Object.class) {
      Field[] fields = raw.getDeclaredFields();
      for (Field field : fields) {
        boolean serialize = isExcluded(field, true);
        boolean deserialize = isExcluded(field, false);
        if (!serialize && !deserialize) {
          continue;
        }
        field.setAccessible(true);
        // Resolves type variables against the concrete type, e.g. a field of type T in Box<String>
        // resolves to String.
        Type fieldType = GsonTypes.resolve(type.getType(), raw, field.getGenericType());
        List<String> fieldNames = getFieldNames(field);
        BoundField previous = null;
        for (int i = 0, size = fieldNames.size(); i < size; ++i) {
          String name = fieldNames.get(i);
          // Alternate names are only read; only the first name is written.
          if (i != 0) serialize = false; // only serialize the default name
          BoundField boundField = createBoundField(context, field, name,
              TypeToken.get(fieldType), serialize, deserialize);
          BoundField replaced = result.put(name, boundField);
          // put returns any binding already under that name; the first such collision is kept and
          // reported after the loop, e.g. a subclass and a superclass field both named "id" throw
          // IllegalArgumentException.
          if (previous == null) previous = replaced;
        }
        if (previous != null) {
          throw new IllegalArgumentException(declaredType
              + " declares multiple JSON fields named " + previous.name);
        }
      }
      // Moves to the superclass with its type arguments resolved against the current type.
      type = TypeToken.get(GsonTypes.resolve(type.getType(), raw, raw.getGenericSuperclass()));
      raw = type.getRawType();
    }
    return result;
  }
  public static final class Adapter<T> extends TypeAdapter<T> {
    public final ObjectConstructor<T> objectConstructor;
    public final Map<String, ReflectiveTypeAdapterFactory.BoundField> boundFields;

    public Adapter(ObjectConstructor<T> objectConstructor, Map<String, ReflectiveTypeAdapterFactory.BoundField> boundFields) {
      this.objectConstructor = objectConstructor;
      this.boundFields = boundFields;
    }

    @Override public T read(JsonReader reader) {
      // A JSON null is consumed and yields null without constructing an instance.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }

      T instance = objectConstructor.construct();

      try {
        reader.beginObject();

        while (reader.hasNext()) {
          String name = reader.nextName();
          ReflectiveTypeAdapterFactory.BoundField field = boundFields.get(name);
          // Unknown names and fields not marked for deserialization are skipped, so extra JSON
          // members are tolerated.
          if (field == null || !field.deserialized) {
            reader.skipValue();
          } else {
            field.readField(reader, instance);
          }
        }
      } catch (IllegalStateException e) {
        // Reader state errors, e.g. a non-object value where an object is expected, are rethrown
        // as JsonIOException.
        throw new JsonIOException(e);
      } catch (IllegalAccessException e) {
        // Fields were made accessible during binding, so an access failure is treated as
        // impossible.
        throw new AssertionError(e);
      }
      reader.endObject();
      return instance;
    }

    @Override public void write(JsonWriter writer, T value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }

      writer.beginObject();
      try {
        for (ReflectiveTypeAdapterFactory.BoundField boundField : boundFields.values()) {
          // shouldWrite decides per field, and the name is emitted only when its value follows.
          if (boundField.shouldWrite(value)) {
            writer.name(boundField.name);
            boundField.writeField(writer, value);
          }
        }
      } catch (IllegalAccessException e) {
        throw new AssertionError(e);
      }
      writer.endObject();
    }
  }

  /**
   * One field bound under one JSON name; serialized and deserialized hold the direction flags
   * computed in getBoundFields.
   */
  static abstract class BoundField {
    public final String name;
    public final boolean serialized;
    public final boolean deserialized;

    public BoundField(String name, boolean serialized, boolean deserialized) {
      this.name = name;
      this.serialized = serialized;
      this.deserialized = deserialized;
    }
    public abstract void writeField(JsonWriter writer, Object value)
        throws IOException, IllegalAccessException;
    public abstract void readField(JsonReader reader, Object value)
        throws IllegalAccessException;
    public abstract boolean shouldWrite(Object value) throws IllegalAccessException;
  }
}
