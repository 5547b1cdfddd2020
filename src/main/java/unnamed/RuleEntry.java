package unnamed;

/**
 * One rule of a CacheKey's list.
 */
public final class RuleEntry {
}
