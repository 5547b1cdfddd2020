package unnamed;

import java.io.StringReader;

import org.json.JSONObject;

/**
 * Reads an org.json tree as a token stream.
 */
public final class JsonTreeReader extends JsonReader {
    public String promotedName;

    public JsonTreeReader(JSONObject tree) {
        super(new StringReader(tree.toString()));
    }

    /**
     * The pending name becomes the next string value.
     */
    public void promoteNameToValue() {
        promotedName = nextName();
    }

    @Override
    public JsonToken peek() {
        return promotedName != null ? JsonToken.STRING : super.peek();
    }

    @Override
    public String nextString() {
        if (promotedName == null) {
            return super.nextString();
        }
        String name = promotedName;
        promotedName = null;
        return name;
    }
}
