/*
 * Checks a reflective JSON binding and its streaming readers under Robolectric. The adapter from
 * getAdapter should write each field under its annotated name or the upper-cased field name, leave
 * out transient fields and include inherited ones. It should also read lenient text back into an
 * object. promoteNameToValue should turn the pending object name into a STRING token, both on the
 * text reader and on the tree reader over an org.json object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;
import java.io.StringWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonTest {
    static class Base {
        int inherited = 1;
    }

    static class Item extends Base {
        @SerializedName(value = "n", alternate = "name2")
        String name = "a";
        transient String secret;
        double price = 2.5;
        boolean flag = true;
    }

    static class Twice {
        @SerializedName("same")
        String one;
        @SerializedName("same")
        String two;
    }

    /**
     * The naming function upper-cases the Java field name, which is why the expected JSON has
     * PRICE, FLAG and INHERITED; a SerializedName annotation overrides it, giving n.
     */
    final Gson gson = new Gson(field -> field.getName().toUpperCase(), new Excluder());

    static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    @Test
    public void objectsAreWrittenAndReadBackByReflection() throws Exception {
        TypeAdapter<Item> adapter = gson.getAdapter(TypeToken.get(Item.class));
        StringWriter json = new StringWriter();
        Item item = new Item();
        item.secret = "s";
        adapter.write(new JsonWriter(json), item);
        // The expected order is the subclass's own fields in declaration order, then the inherited
        // field; secret is left out even though it is set, because it is transient.
        assertEquals("{\"n\":\"a\",\"PRICE\":2.5,\"FLAG\":true,\"INHERITED\":1}", json.toString());

        // The input mixes single quotes, an unquoted name, the alternate name name2 and an unknown
        // nested value x, which has to be skipped; the secret in the input must stay unbound.
        Item read = adapter.read(reader("{'name2':'b', PRICE:3.5, \"FLAG\":false, \"x\":{\"y\":[1,{}]}, \"INHERITED\":7, \"secret\":\"t\"}"));
        assertEquals("b", read.name);
        assertEquals(3.5, read.price, 0);
        assertEquals(false, read.flag);
        assertEquals(7, read.inherited);
        assertNull(read.secret);
        assertNull(adapter.read(reader("null")));
        // Two fields mapped to the same JSON name make building the adapter fail.
        assertThrows(IllegalArgumentException.class, () -> gson.getAdapter(TypeToken.get(Twice.class)));
        assertThrows(JsonIOException.class, () -> adapter.read(reader("{\"n\":{}}")));
    }

    @Test
    public void pendingNamesArePromotedToStringValues() throws Exception {
        JsonReader stream = reader("{\"a\":1,'b':2,c:3}");
        stream.beginObject();
        for (String name : new String[] {"a", "b", "c"}) {
            new NameToValueAdapter().promoteNameToValue(stream);
            assertEquals(JsonToken.STRING, stream.peek());
            assertEquals(name, stream.nextString());
            // Skips the number so that the next loop turn starts at the next name.
            stream.skipValue();
        }
        stream.endObject();

        JsonTreeReader tree = new JsonTreeReader(new JSONObject("{\"t\":true}"));
        tree.beginObject();
        new NameToValueAdapter().promoteNameToValue(tree);
        assertEquals("t", tree.nextString());
        assertEquals(true, tree.nextBoolean());

        JsonReader value = reader("{\"k\":1}");
        value.beginObject();
        value.nextName();
        // After nextName the reader sits on a value, not a name, so there is nothing to promote.
        assertThrows(IllegalStateException.class, () -> new NameToValueAdapter().promoteNameToValue(value));
    }
}
