package unnamed;

import java.io.Closeable;

public final class Util {

    /**
     * Closes closeable, if any, ignoring every failure but runtime ones.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception ignored) {
            }
        }
    }
}
