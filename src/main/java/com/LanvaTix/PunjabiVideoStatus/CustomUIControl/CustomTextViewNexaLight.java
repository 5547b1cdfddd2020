/*
 * Text view that always draws its text with the font file stored under fonts/ in the app assets,
 * whichever constructor builds it.
 */
package com.LanvaTix.PunjabiVideoStatus.CustomUIControl;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import unnamed.BaseTextView;

public class CustomTextViewNexaLight extends BaseTextView{

    public CustomTextViewNexaLight(Context context) {
        super(context);
        applyFont();
    }

    public CustomTextViewNexaLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont();
    }

    public CustomTextViewNexaLight(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont();
    }

    /**
     * Each constructor calls this only after super returns, so this typeface replaces any set from
     * XML attributes; a path missing from assets makes createFromAsset throw.
     */
    public final void applyFont() {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/Nexa_Light.otf");
        setTypeface(typeface);

    }
}
