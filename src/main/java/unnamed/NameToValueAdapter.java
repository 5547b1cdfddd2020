/*
 * Turns the name the reader is positioned on into a string value, by rewriting the reader's
 * buffered token kind, so an object key can then be read with value methods.
 */
package unnamed;

/**
 * Promotes a pending name in a reader to a value.
 */

public final class NameToValueAdapter extends JsonReaderInternalAccess {

    @Override
    public void promoteNameToValue(JsonReader reader) {
        // Tree readers keep their own state and do the promotion themselves.
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader)reader).promoteNameToValue();
            return;
        }
        int p = reader.peeked;
        // A peeked value of 0 makes it call doPeek to fetch the next token before checking.
        if (p == 0) {
            p = reader.doPeek();
        }
        // Each name kind maps to the string kind with the same quoting; any other token, such as a
        // value or the end of an object, throws.
        if (p == JsonReader.DOUBLE_QUOTED_NAME) {
            reader.peeked = JsonReader.DOUBLE_QUOTED;
        } else if (p == JsonReader.SINGLE_QUOTED_NAME) {
            reader.peeked = JsonReader.SINGLE_QUOTED;
        } else if (p == JsonReader.UNQUOTED_NAME) {
            reader.peeked = JsonReader.UNQUOTED;
        } else {
            throw new IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString());
        }
    }

}
