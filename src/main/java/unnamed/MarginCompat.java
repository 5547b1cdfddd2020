/*
 * Reads and writes layout margins by start and end, using the relative margin methods on API 17
 * and up and falling back to left and right margins below that.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

public final class MarginCompat {
    public static int getEndMargin(ViewGroup.MarginLayoutParams p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return p.getMarginEnd();
        } else {
            // Before API 17 end is taken as the right margin, which matches left-to-right layouts
            // only.
            return p.rightMargin;
        }
    }

    public static void setEndMargin(ViewGroup.MarginLayoutParams p, int endMargin) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            p.setMarginEnd(endMargin);
        } else {
            p.rightMargin = endMargin;
        }

    }

    public static int getStartMargin(ViewGroup.MarginLayoutParams p) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return p.getMarginStart();
        } else {
            return p.leftMargin;
        }
    }
}
