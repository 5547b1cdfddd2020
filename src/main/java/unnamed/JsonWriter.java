/*
 * Writes JSON to a Writer as calls arrive, without checking the order of calls, so callers must
 * pair begin and end and put a name before each object member. The empty deque holds one flag per
 * open object: whether it has no member yet. beforeValue uses that flag to write a comma before
 * every member but the first. Directly after a name, afterName suppresses the comma.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes a JSON document token by token.
 */
public class JsonWriter {
    public final Writer out;
    /** Per open object or array: whether it has no member yet. */
    final Deque<Boolean> empty = new ArrayDeque<>();
    boolean afterName;

    public JsonWriter(Writer out) {
        this.out = out;
    }

    /**
     * For {"a":1,"b":2}: name("a") pops true and writes no comma; value(1) follows a name and
     * skips the check; name("b") pops false and writes ','. Each pass pushes false back.
     */
    void beforeValue() throws IOException {
        if (!afterName && !empty.isEmpty()) {
            if (!empty.pop()) {
                out.write(',');
            }
            empty.push(false);
        }
        afterName = false;
    }

    public JsonWriter beginObject() throws IOException {
        beforeValue();
        empty.push(true);
        out.write('{');
        return this;
    }

    public JsonWriter endObject() throws IOException {
        // Only this object's flag is dropped; the parent's flag was already set to false when this
        // object began.
        empty.pop();
        out.write('}');
        return this;
    }

    public JsonWriter name(String name) throws IOException {
        beforeValue();
        string(name);
        out.write(':');
        afterName = true;
        return this;
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return nullValue();
        }
        beforeValue();
        string(value);
        return this;
    }

    public JsonWriter value(boolean value) throws IOException {
        beforeValue();
        out.write(String.valueOf(value));
        return this;
    }

    public JsonWriter value(Number value) throws IOException {
        beforeValue();
        out.write(String.valueOf(value));
        return this;
    }

    public JsonWriter nullValue() throws IOException {
        beforeValue();
        out.write("null");
        return this;
    }

    void string(String value) throws IOException {
        out.write('"');
        for (char c : value.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20) {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
