/*
 * Returns its argument unchanged, throwing NullPointerException when it is null.
 */
package unnamed;

public final class Preconditions {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("Argument must not be null");
        }
        return value;
    }
}
