/*
 * Concrete subclass of ViewHelper that adds no members of its own.
 */
package unnamed;

public class SimpleViewHelper extends ViewHelper {
}
