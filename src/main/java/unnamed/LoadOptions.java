package unnamed;

/**
 * Options of a load; none are set here.
 */
public final class LoadOptions {
}
