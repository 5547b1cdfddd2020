// Stand-in for the ExoMedia player's controls: its full-screen button.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

public class VideoControls {
    public final ImageButton screenChangeButton;

    VideoControls(Context context) {
        screenChangeButton = new ImageButton(context);
    }

    public void setOnScreenChangeClickListener(View.OnClickListener listener) {
        screenChangeButton.setOnClickListener(listener);
    }
}
