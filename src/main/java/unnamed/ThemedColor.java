package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;

/**
 * A colour, or a colour state list resolved against a theme.
 */
public final class ThemedColor {
    public final ColorStateList colors;

    ThemedColor(ColorStateList colors) {
        this.colors = colors;
    }

    public static ThemedColor fromColor(int color) {
        return new ThemedColor(ColorStateList.valueOf(color));
    }

    /**
     * The colour state list of the resource id, or null when there is none.
     */
    public static ThemedColor inflate(Resources resources, int id, Resources.Theme theme) {
        return id == 0 ? null : new ThemedColor(resources.getColorStateList(id, theme));
    }
}
