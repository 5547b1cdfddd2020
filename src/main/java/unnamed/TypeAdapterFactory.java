package unnamed;

/**
 * Makes the adapter of the types it handles, else returns null.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type);
}
