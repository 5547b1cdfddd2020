package com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity;

import android.os.Bundle;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

import unnamed.HalfVideoInterstitialListener;
import unnamed.InterstitialAdManager;
import unnamed.LocalDb;
import unnamed.ProgressTask;
import unnamed.VideoItem;

/**
 * Plays a half-screen video as the full-video screen does, records it in the history, and shows an
 * interstitial ad on the way back.
 */
public class HalfVideoDetailActivity extends FullVideoDetailActivity {
    public InterstitialAdManager adManager;

    public static InterstitialAdManager getAdManager(HalfVideoDetailActivity activity) {
        return activity.adManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocalDb db = new LocalDb(this);
        db.addHistory((VideoItem) video);
        db.close();
        adManager = new InterstitialAdManager();
        adManager.setListener(new HalfVideoInterstitialListener(this));
        adManager.load(this);
    }

    @Override
    public String downloadFolder() {
        return ProgressTask.HALF_VIDEO_FOLDER;
    }

    @Override
    public void onBackPressed() {
        if (adManager.isLoaded()) {
            adManager.show(this);
        } else {
            continueAfterAd();
        }
    }

    /**
     * Goes back once the ad has closed.
     */
    public void continueAfterAd() {
        super.onBackPressed();
    }
}
