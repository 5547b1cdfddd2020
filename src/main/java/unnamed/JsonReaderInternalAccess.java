package unnamed;

/**
 * Lets readers of map keys treat a pending name as a value.
 */
public abstract class JsonReaderInternalAccess {
    public abstract void promoteNameToValue(JsonReader reader);
}
