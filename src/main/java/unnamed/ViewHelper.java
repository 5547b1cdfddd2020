package unnamed;

/**
 * Base of the view helpers.
 */
public class ViewHelper {
}
