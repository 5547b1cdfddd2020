package unnamed;

/**
 * Promotes a pending name in a reader to a value.
 */

public final class NameToValueAdapter extends JsonReaderInternalAccess {

    /**
     * A tree reader promotes the name itself. The peek-code remapping below applies only to
     * streaming readers.
     */
    @Override
    public void promoteNameToValue(JsonReader reader) {
        if (reader instanceof JsonTreeReader) {
            ((JsonTreeReader)reader).promoteNameToValue();
            return;
        }
        int p = reader.peeked;
        // Zero means nothing is buffered yet, so peek first to classify the pending token.
        if (p == 0) {
            p = reader.doPeek();
        }
        if (p == 13) {
            reader.peeked = 9;
        } else if (p == 12) {
            reader.peeked = 8;
        } else if (p == 14) {
            reader.peeked = 10;
        } else {
            // Only the three accepted codes map to a value code. Any other pending token throws.
            throw new IllegalStateException("Expected a name but was " + reader.peek() + reader.locationString());
        }
    }

}
