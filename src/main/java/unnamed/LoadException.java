package unnamed;

import java.util.List;

/**
 * A load that failed, with the failures that led to it.
 */
public final class LoadException extends Exception {
    public final List<Throwable> causes;

    public LoadException(String message, List<Throwable> causes) {
        super(message + ": " + causes);
        this.causes = causes;
    }
}
