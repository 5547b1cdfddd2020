/*
 * Empty abstract base implementing Source; it declares no members of its own.
 */
package unnamed;

public abstract class AbstractSource implements Source {
}
