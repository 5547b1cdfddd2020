package unnamed;

/**
 * Base of the constant tables.
 */
public class ConstantsBase {
}
