// Stand-in for the ExoMedia player's controls: its full-screen button, a plain labelled shape that
// shows over the video once a listener is set.
package com.devbrackets.android.exomedia.ui.widget;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class VideoControls {
    private final VideoView videoView;
    private final Button screenChangeButton;

    VideoControls(VideoView videoView) {
        this.videoView = videoView;
        screenChangeButton = new Button(videoView.getContext());
        screenChangeButton.setText("Rotate");
        screenChangeButton.setTextColor(0xFFFFFFFF);
        screenChangeButton.setBackgroundColor(0xCC3F51B5);
    }

    public void setOnScreenChangeClickListener(View.OnClickListener listener) {
        screenChangeButton.setOnClickListener(listener);
        if (screenChangeButton.getParent() == null) {
            ((ViewGroup) videoView.getParent()).addView(screenChangeButton, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        }
    }
}
