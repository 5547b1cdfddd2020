/*
 * Reads JSON from a Reader one token at a time, with one token of lookahead. doPeek sorts the next
 * token into a code held in peeked, and each begin, end or next method checks that code, consumes
 * the token and resets peeked to 0. A stack of scope codes tracks the current position: document,
 * object, name awaiting its value, or array. That scope tells doPeek whether a comma, colon or
 * closing bracket must come next. Characters come through read, which counts line and column for
 * error messages and allows one character of push-back.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

/**
 * Reads a JSON document token by token. Leniently, names and strings may also be single-quoted
 * or unquoted. peeked holds the code of the token looked at but not consumed yet, 0 for none.
 */
public class JsonReader {
    /**
     * Token codes index TOKENS directly; 11 and 15 are unused gaps that map to null.
     */
    static final int BEGIN_OBJECT = 1, END_OBJECT = 2, BEGIN_ARRAY = 3, END_ARRAY = 4, TRUE = 5, FALSE = 6, NULL = 7,
            SINGLE_QUOTED = 8, DOUBLE_QUOTED = 9, UNQUOTED = 10, SINGLE_QUOTED_NAME = 12, DOUBLE_QUOTED_NAME = 13,
            UNQUOTED_NAME = 14, NUMBER = 16, EOF = 17;
    /**
     * Scope codes kept on the stack; DANGLING_NAME means a name was read and its colon and value
     * are still due.
     */
    static final int EMPTY_DOCUMENT = 0, NONEMPTY_DOCUMENT = 1, EMPTY_OBJECT = 2, DANGLING_NAME = 3, NONEMPTY_OBJECT = 4,
            EMPTY_ARRAY = 5, NONEMPTY_ARRAY = 6;
    /**
     * TRUE and FALSE both map to BOOLEAN, and the three string codes and three name codes each map
     * to one public type.
     */
    static final JsonToken[] TOKENS = {null, JsonToken.BEGIN_OBJECT, JsonToken.END_OBJECT, JsonToken.BEGIN_ARRAY, JsonToken.END_ARRAY,
            JsonToken.BOOLEAN, JsonToken.BOOLEAN, JsonToken.NULL, JsonToken.STRING, JsonToken.STRING, JsonToken.STRING, null,
            JsonToken.NAME, JsonToken.NAME, JsonToken.NAME, null, JsonToken.NUMBER, JsonToken.END_DOCUMENT};

    public final Reader in;
    /**
     * 0 means nothing is buffered, and only then does peekCode call doPeek again.
     */
    public int peeked;
    /** The literal read while peeking at an unquoted value, if any. */
    public String peekedString;
    /**
     * Slot 0 holds the document scope; it starts as EMPTY_DOCUMENT because the array starts
     * zeroed, which is why stackSize starts at 1.
     */
    int[] stack = new int[32];
    int stackSize = 1;
    /**
     * -2 marks "nothing pushed back", since -1 is a real result of read meaning end of input.
     */
    int pushedBack = -2;
    /**
     * column counts characters read on the current line; locationString adds 1 to it.
     */
    int line = 1, column;

    public JsonReader(Reader in) {
        this.in = in;
    }

    /**
     * A pushed-back character is returned before the stream is read again; an IOException from the
     * stream is rethrown unchecked as JsonIOException.
     */
    int read() {
        int c;
        if (pushedBack != -2) {
            c = pushedBack;
            pushedBack = -2;
        } else {
            try {
                c = in.read();
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        if (c == '\n') {
            line++;
            column = 0;
        } else {
            column++;
        }
        return c;
    }

    /**
     * Holds a single character, so a second unread before a read overwrites the first; column--
     * takes back the count the earlier read added.
     */
    void unread(int c) {
        pushedBack = c;
        column--;
    }

    /**
     * Returns -1 at end of input, so callers must treat -1 as a possible result.
     */
    int nextNonWhitespace() {
        int c;
        do {
            c = read();
        } while (c == ' ' || c == '\t' || c == '\n' || c == '\r');
        return c;
    }

    IllegalStateException syntaxError(String message) {
        return new IllegalStateException(message + locationString());
    }

    /**
     * Doubles the stack when full, e.g. from 32 to 64 slots on the 32nd scope.
     */
    void push(int scope) {
        if (stackSize == stack.length) {
            stack = Arrays.copyOf(stack, stackSize * 2);
        }
        stack[stackSize++] = scope;
    }

    /**
     * Reads ahead to the next token and returns its code.
     */
    public int doPeek() {
        // The innermost scope decides what may legally come next.
        int scope = stack[stackSize - 1];
        if (scope == EMPTY_ARRAY || scope == NONEMPTY_ARRAY) {
            // Marking the array nonempty before reading means every later element must be preceded
            // by a comma.
            stack[stackSize - 1] = NONEMPTY_ARRAY;
            int c = nextNonWhitespace();
            if (c == ']') {
                return peeked = END_ARRAY;
            }
            // For "[1,2]": the first peek reads '1' in EMPTY_ARRAY and unreads it; the second
            // reads ',' in NONEMPTY_ARRAY, consumes it, and falls through to read '2'.
            if (scope == NONEMPTY_ARRAY && c != ',') {
                throw syntaxError("Unterminated array");
            } else if (scope == EMPTY_ARRAY) {
                unread(c);
            }
        } else if (scope == EMPTY_OBJECT || scope == NONEMPTY_OBJECT) {
            int c = nextNonWhitespace();
            // '}' is accepted before the comma check, so a closing brace ends the object whether
            // or not members came before it.
            if (c == '}') {
                return peeked = END_OBJECT;
            }
            if (scope == NONEMPTY_OBJECT) {
                if (c != ',') {
                    throw syntaxError("Unterminated object");
                }
                c = nextNonWhitespace();
            }
            // After the name, the next doPeek runs in DANGLING_NAME and demands the colon.
            stack[stackSize - 1] = DANGLING_NAME;
            if (c == '"') {
                return peeked = DOUBLE_QUOTED_NAME;
            } else if (c == '\'') {
                return peeked = SINGLE_QUOTED_NAME;
            }
            // The first character of an unquoted name is unread so nextName's readLiteral sees the
            // whole name.
            unread(c);
            return peeked = UNQUOTED_NAME;
        } else if (scope == DANGLING_NAME) {
            // Once the colon is consumed the object becomes nonempty, so the peek after the value
            // expects ',' or '}'.
            stack[stackSize - 1] = NONEMPTY_OBJECT;
            if (nextNonWhitespace() != ':') {
                throw syntaxError("Expected ':'");
            }
        } else if (scope == EMPTY_DOCUMENT) {
            // After the first top-level value the scope is NONEMPTY_DOCUMENT, whose branch accepts
            // only end of input, so a second top-level value is a syntax error.
            stack[0] = NONEMPTY_DOCUMENT;
        } else {
            int c = nextNonWhitespace();
            if (c == -1) {
                return peeked = EOF;
            }
            throw syntaxError("Expected the end of the document");
        }
        int c = nextNonWhitespace();
        switch (c) {
            case '{':
                return peeked = BEGIN_OBJECT;
            case '[':
                return peeked = BEGIN_ARRAY;
            // Only the opening quote is consumed here; nextString reads the rest with readQuoted.
            case '"':
                return peeked = DOUBLE_QUOTED;
            case '\'':
                return peeked = SINGLE_QUOTED;
            case -1:
                throw syntaxError("Unexpected end of input");
            default:
                unread(c);
                // An unquoted literal has to be read now to classify it, so it is kept in
                // peekedString for nextString.
                peekedString = readLiteral();
                if (peekedString.equals("true")) {
                    return peeked = TRUE;
                } else if (peekedString.equals("false")) {
                    return peeked = FALSE;
                } else if (peekedString.equals("null")) {
                    return peeked = NULL;
                }
                // "-12.5e3" matches and is NUMBER; "012" fails the leading-zero rule and "abc"
                // fails outright, so both are UNQUOTED, and nextString returns either as text.
                return peeked = peekedString.matches("-?(0|[1-9][0-9]*)(\\.[0-9]+)?([eE][-+]?[0-9]+)?") ? NUMBER : UNQUOTED;
        }
    }

    int peekCode() {
        return peeked != 0 ? peeked : doPeek();
    }

    /**
     * Stops at end of input, whitespace, or any listed structural or reserved character, and
     * unreads that character so the next peek sees it. An empty literal, as when ',' stands where
     * a value belongs, is an error.
     */
    String readLiteral() {
        StringBuilder literal = new StringBuilder();
        int c;
        while ((c = read()) != -1 && " \t\n\r,:{}[]/\\;#=\"'".indexOf(c) < 0) {
            literal.append((char) c);
        }
        unread(c);
        if (literal.length() == 0) {
            throw syntaxError("Expected a value");
        }
        return literal.toString();
    }

    String readQuoted(char quote) {
        StringBuilder text = new StringBuilder();
        for (int c = read(); c != quote; c = read()) {
            if (c == -1) {
                throw syntaxError("Unterminated string");
            }
            if (c == '\\') {
                c = read();
                switch (c) {
                    case 'b': c = '\b'; break;
                    case 'f': c = '\f'; break;
                    case 'n': c = '\n'; break;
                    case 'r': c = '\r'; break;
                    case 't': c = '\t'; break;
                    case 'u':
                        char[] hex = new char[4];
                        for (int i = 0; i < 4; i++) {
                            hex[i] = (char) read();
                        }
                        c = Integer.parseInt(new String(hex), 16);
                        break;
                    default:
                        break;
                }
            }
            text.append((char) c);
        }
        return text.toString();
    }

    public JsonToken peek() {
        return TOKENS[peekCode()];
    }

    /**
     * Calls peek, so building the message may read ahead to report the current token.
     */
    String expected(String what) {
        return "Expected " + what + " but was " + peek() + locationString();
    }

    public String locationString() {
        return " at line " + line + " column " + (column + 1);
    }

    /**
     * Names count as "next", so inside an object this is true until '}'.
     */
    public boolean hasNext() {
        int p = peekCode();
        return p != END_OBJECT && p != END_ARRAY && p != EOF;
    }

    public void beginObject() {
        if (peekCode() != BEGIN_OBJECT) {
            throw new IllegalStateException(expected("BEGIN_OBJECT"));
        }
        // The new EMPTY_OBJECT scope makes the next doPeek expect a name or '}'.
        push(EMPTY_OBJECT);
        peeked = 0;
    }

    public void endObject() {
        if (peekCode() != END_OBJECT) {
            throw new IllegalStateException(expected("END_OBJECT"));
        }
        // The parent scope was already updated before this object began, by the array branch or
        // the colon step, so popping is enough.
        stackSize--;
        peeked = 0;
    }

    public String nextName() {
        int p = peekCode();
        // Relies on the three name codes being the contiguous values 12 to 14.
        if (p < SINGLE_QUOTED_NAME || p > UNQUOTED_NAME) {
            throw new IllegalStateException(expected("a name"));
        }
        peeked = 0;
        return p == DOUBLE_QUOTED_NAME ? readQuoted('"') : p == SINGLE_QUOTED_NAME ? readQuoted('\'') : readLiteral();
    }

    public String nextString() {
        int p = peekCode();
        String value;
        if (p == DOUBLE_QUOTED || p == SINGLE_QUOTED) {
            value = readQuoted(p == DOUBLE_QUOTED ? '"' : '\'');
        } else if (p == UNQUOTED || p == NUMBER) {
            // peekedString is null for quoted strings and set for literals read during the peek;
            // numbers come back as their text.
            value = peekedString != null ? peekedString : readLiteral();
        } else {
            throw new IllegalStateException(expected("a string"));
        }
        peeked = 0;
        peekedString = null;
        return value;
    }

    public boolean nextBoolean() {
        int p = peekCode();
        if (p != TRUE && p != FALSE) {
            throw new IllegalStateException(expected("a boolean"));
        }
        peeked = 0;
        peekedString = null;
        return p == TRUE;
    }

    public void nextNull() {
        if (peekCode() != NULL) {
            throw new IllegalStateException(expected("null"));
        }
        peeked = 0;
        peekedString = null;
    }

    /**
     * Skips the next value, with all it holds; a pending name is skipped with it.
     */
    public void skipValue() {
        // Counts containers opened minus closed during this skip; a scalar at depth 0 ends the
        // skip at once.
        int depth = 0;
        while (true) {
            int p = peekCode();
            if (p == BEGIN_OBJECT || p == BEGIN_ARRAY) {
                // Enters the container as beginObject does, pushing an empty scope so doPeek
                // parses its members.
                push(p == BEGIN_OBJECT ? EMPTY_OBJECT : EMPTY_ARRAY);
                depth++;
                peeked = 0;
            } else if (p == END_OBJECT || p == END_ARRAY) {
                stackSize--;
                depth--;
                peeked = 0;
            } else if (p >= SINGLE_QUOTED_NAME && p <= UNQUOTED_NAME) {
                // A name is not a value, so the loop continues without the depth check and goes on
                // to skip the value after it.
                nextName();
                continue;
            } else if (p == TRUE || p == FALSE) {
                nextBoolean();
            } else if (p == NULL) {
                nextNull();
            } else {
                nextString();
            }
            // Returns after a lone scalar, or once the closing bracket of the outermost skipped
            // container brings depth back to 0.
            if (depth <= 0) {
                return;
            }
        }
    }
}
