/*
 * Plays the video file at the intent's videoPath extra right away and loads an interstitial ad
 * while it plays. Back shows the ad when one is ready, and otherwise closes as usual.
 */
package com.LanvaTix.PunjabiVideoStatus.InstaSaver;

import android.net.Uri;
import android.os.Bundle;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.InterstitialAdManager;
import unnamed.InterstitialListener;

/**
 * Plays a downloaded full-screen video; back shows an interstitial, whose closing ends the screen.
 */
public class ShowVideo extends BaseActivity {
    public VideoView videoView;
    public InterstitialAdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_video);
        videoView = findViewById(R.id.videoview);
        videoView.setVideoURI(Uri.fromFile(new File(getIntent().getStringExtra("videoPath"))));
        videoView.start();
        adManager = new InterstitialAdManager();
        adManager.setListener(new InterstitialListener(this));
        adManager.load(this);
    }

    @Override
    public void onBackPressed() {
        if (adManager.isLoaded()) {
            // Paused first so playback does not continue behind the ad.
            videoView.pause();
            adManager.show(this);
        } else {
            // With no ad ready, back is not delayed.
            super.onBackPressed();
        }
    }
}
