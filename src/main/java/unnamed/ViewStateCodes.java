package unnamed;

/**
 * A fixed table of int codes.
 */

public final class ViewStateCodes extends ConstantsBase {
    /**
     * Holds ten values, so an index of 10 or more throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] codes = {
            0, 11,
            13, 14,
            19, 25,
            28, 21,
            22, 26};
}
