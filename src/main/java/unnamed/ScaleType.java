/*
 * Lists five scaling modes and maps an int index to one of them by ordinal.
 */
package unnamed;

public enum ScaleType {
    CENTER,
    CENTER_CROP,
    CENTER_INSIDE,
    FIT_CENTER,
    NONE;

    public static ScaleType fromIndex(int index) {
        // Any index outside 0 to NONE's ordinal (4), such as -1 or 5, falls back to NONE, while 1
        // gives CENTER_CROP. The mapping depends on NONE staying last.
        return index >= 0 && index <= NONE.ordinal() ? values()[index] : NONE;
    }
}
