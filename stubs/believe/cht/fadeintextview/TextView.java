// Stand-in for the fade-in TextView library: a TextView whose text appears letter by letter.
package believe.cht.fadeintextview;

import android.content.Context;
import android.util.AttributeSet;

public class TextView extends android.widget.TextView implements Runnable {
    private CharSequence fullText;
    private int shown;
    private int letterDuration = 50;

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLetterDuration(int millis) {
        letterDuration = millis;
    }

    /** Whether letters are still appearing. */
    public boolean isAnimating() {
        return fullText != null && shown < fullText.length();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        fullText = text;
        shown = 0;
        super.setText("", type);
        removeCallbacks(this);
        if (isAnimating()) {
            postDelayed(this, letterDuration);
        }
    }

    @Override
    public void run() {
        shown++;
        super.setText(fullText.subSequence(0, shown), BufferType.NORMAL);
        if (isAnimating()) {
            postDelayed(this, letterDuration);
        }
    }
}
