package unnamed;

import java.io.IOException;

/**
 * Reads and writes values of one type as JSON.
 */
public abstract class TypeAdapter<T> {

    public abstract T read(JsonReader reader);

    public abstract void write(JsonWriter writer, T value) throws IOException;
}
