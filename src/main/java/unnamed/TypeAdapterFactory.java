package unnamed;

/**
 * Makes the adapter of the types it handles, else returns null.
 */
public interface TypeAdapterFactory {
    <T> TypeAdapter2<T> create(Gson gson, TypeToken<T> type);
}
