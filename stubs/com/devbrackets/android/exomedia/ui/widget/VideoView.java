// Stand-in for the ExoMedia video player view, over the framework's VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ExceptionHandler;

/**
 * ExoMedia's VideoView is a RelativeLayout, not a framework VideoView subclass.
 */
public class VideoView extends android.widget.VideoView {
    private final VideoControls videoControls;

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoControls = new VideoControls(this);
    }

    public VideoControls getVideoControls() {
        return videoControls;
    }

    public void setOnErrorListener(ExceptionHandler handler) {
        setOnErrorListener((player, what, extra) -> handler.onPlayError(new Exception("playback error " + what + "/" + extra)));
    }

    public void seekTo(long millis) {
        seekTo((int) millis);
    }
}
