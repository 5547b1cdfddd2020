package unnamed;

/**
 * A content type such as "text/plain; charset=utf-8".
 */
public final class MediaType {
    public final String value;

    MediaType(String value) {
        this.value = value;
    }

    public static MediaType parse(String value) {
        return new MediaType(value.trim());
    }

    @Override
    public String toString() {
        return value;
    }
}
