/*
 * Holds a list of rule entries together with a symbol, a value, a max value, a variant and a name.
 * Its hash is built from the symbol, name and variant only, so value, maxValue and entries never
 * affect it.
 */
package unnamed;

import java.util.List;

public class CacheKey {
    public final String name;
    public final char symbol;
    public final String variant;
    public final double value;
    public final double maxValue;
    public final List<RuleEntry> entries;

    public CacheKey(List<RuleEntry> entries, char symbol, double value, double maxValue, String variant, String name) {
        this.entries = entries;
        this.value = value;
        this.maxValue = maxValue;
        this.variant = variant;
        this.name = name;
        this.symbol = symbol;
    }

    public static int computeHash(char symbol, String name, String variant) {
        // Uses int arithmetic that wraps on overflow, and a null name or variant throws
        // NullPointerException. Example: for symbol 'a' (97), name "x" (hash 120) and variant "y"
        // (hash 121), the result is (97*31+120)*31+121 = 97058.
        return (symbol * 31 + name.hashCode()) * 31 + variant.hashCode();
    }

    public List<RuleEntry> getEntries() {
        return this.entries;
    }

    public double getMaxValue() {
        return this.maxValue;
    }

    /**
     * Delegates to computeHash, so two keys with the same symbol, name and variant hash alike
     * whatever their entries or values.
     */
    @Override public int hashCode() {
        return computeHash(this.symbol, this.name, this.variant);
    }
}
