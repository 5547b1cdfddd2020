package unnamed;

/**
 * Identifies loaded data for caching.
 */
public interface Key {
}
