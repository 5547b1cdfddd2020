/*
 * Takes one int each time trigger is called.
 */
package unnamed;

public interface DelayTarget {
    void trigger(int value);
}
