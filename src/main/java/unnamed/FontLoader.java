/*
 * Declares two public methods, each taking a single String argument.
 */
package unnamed;

import android.graphics.Typeface;

public class FontLoader {
    public Typeface getTypeface(String s) {
        throw null;
    }

    public String convertText(String s) {
        throw null;
    }
}
