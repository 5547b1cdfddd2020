/*
 * Plays a saved status video whose address comes in the "SongUrl" intent extra, with ads around it
 * chosen by the stored open-mode preference. onCreate picks the ad set, starts playback, and
 * attaches listener objects to the share, rate, delete and logo views, each given this activity.
 * showRateDialog, showDeleteConfirm and onInterstitialClosed are public and are not called from
 * inside this class. onConfigurationChanged switches between a portrait layout, with toolbar and
 * ad strip, and a full-screen landscape player. The video is paused when an ad is shown on back,
 * when the activity pauses, and when an interstitial closes.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.util.Random;

import unnamed.AdLoader;
import unnamed.AdManager;
import unnamed.BackAdLoader;
import unnamed.BannerAdListener;
import unnamed.BannerAdLoader;
import unnamed.BaseActivity;
import unnamed.CancelListener;
import unnamed.DialogCancelListener;
import unnamed.ConfirmListener;
import unnamed.DeleteClickListener;
import unnamed.DialogBuilder;
import unnamed.FullScreenAdListener;
import unnamed.FullScreenAdLoader;
import unnamed.HalfScreenAdListener;
import unnamed.HorizontalAdHelper;
import unnamed.ImageAdListener;
import unnamed.ImageLoader;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;
import unnamed.LogoClickListener;
import unnamed.NativeAdListener;
import unnamed.OkClickListener;
import unnamed.OrientationToggleListener;
import unnamed.PrefKeys;
import unnamed.PrefManager;
import unnamed.PrefUtils;
import unnamed.RateClickListener;
import unnamed.ShareClickListener;

public class DownLoadedStatusVideoActivity extends BaseActivity {

    /**
     * The player's container. On rotation its LayoutParams are cast to LinearLayout.LayoutParams,
     * so its parent in the layout must be a LinearLayout.
     */
    public FrameLayout frame;
    public VideoView vdView;
    public File file;
    /**
     * Holds only the loader from the last load* call in onCreate. In mode "0" that is the AdLoader
     * from loadInterstitialAds; otherwise it is the AdManager from loadImageAds.
     */
    public Object adLoader;
    public PrefManager prefHelper;
    public Uri uri;
    public ImageView img_logo;

    /**
     * ll_work is hidden in onCreate and in both orientations. toolbar and hscrollContainer are
     * shown only in portrait.
     */
    public LinearLayout share, rateApp, delete, ll_work,hscrollContainer,toolbar;
    public String name;
    public TextView title;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Read once in onCreate. onBackPressed branches on the same value, and nothing else writes it.
     */
    public String ad_mode;
    public HorizontalAdHelper hAdHelper;

    @Override
    public void onBackPressed() {
        // In landscape, back only turns the screen to portrait and does not leave. A second press
        // in portrait runs the ad check and the inherited back handling.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // Must agree with the mode used in onCreate, because each instanceof check passes only
            // for the loader type that mode leaves in adLoader.
            if (ad_mode.equals("0")) {
                if (adLoader instanceof BackAdLoader) {
                    if (((BackAdLoader) adLoader).isLoaded()) {
                        ((BackAdLoader) adLoader).show(this);
                        // Paused right after the ad is shown, so playback doesn't carry on behind
                        // it.
                        vdView.pause();
                    }
                }
            } else {
                if (adLoader instanceof AdManager) {
                    if (((AdManager) adLoader).isLoaded()) {
                        ((AdManager) adLoader).show(this);
                        vdView.pause();
                    }
                }
            }

            // Runs whether or not an ad was shown, so every portrait back press reaches the
            // inherited handling.
            super.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d("myOri", "" + newConfig.orientation);
        // Only portrait and landscape are handled. Any other orientation value leaves the views
        // and window flags as they are.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                toolbar.setVisibility(View.VISIBLE);
                ll_work.setVisibility(View.GONE);
                hscrollContainer.setVisibility(View.VISIBLE);

                // Clearing FLAG_FULLSCREEN and forcing not-fullscreen brings back the status bar
                // that onCreate hid. The landscape branch does the reverse.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                // Changes the frame's existing params object in place. Portrait resets only the
                // height; landscape sets both height and width.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frame.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                break;
            }

            case Configuration.ORIENTATION_LANDSCAPE: {
                toolbar.setVisibility(View.GONE);
                ll_work.setVisibility(View.GONE);
                hscrollContainer.setVisibility(View.GONE);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frame.getLayoutParams();
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params.width = LinearLayout.LayoutParams.MATCH_PARENT;
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity opens full-screen even in portrait, until a portrait configuration change
        // clears the flag.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.downloaded_halfactivity);

        prefHelper = new PrefManager(getApplicationContext());
        // "0" is also the default when unset: banner, interstitial, native. Any other value loads
        // half, full and image ads. Each load replaces adLoader.
        ad_mode = PrefUtils.getValue(PrefKeys.OPEN_MODE_KEY, "0");
        if (ad_mode.equals("0")) {
            loadBannerAds();
            loadNativeAds();
            loadInterstitialAds();
        } else {
            loadHalfScreenAds();
            loadFullScreenAds();
            loadImageAds();
        }

        //Analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle eventparam = new Bundle();
        eventparam.putString("Click", "Open_hs_downlodedVideo");
        firebaseAnalytics.logEvent("Open_hs_downlodedVideo", eventparam);

        // The launching intent must carry extras with a "SongUrl" string. If getExtras() returns
        // null, this line throws.
        uri = Uri.parse(getIntent().getExtras().getString("SongUrl"));

        name = "Video Status";
        title = findViewById(R.id.title);
        title.setText(name);
        share = findViewById(R.id.ll_share_img);
        rateApp = findViewById(R.id.ll_rate_app);
        delete = findViewById(R.id.ll_delete_img);
        frame = findViewById(R.id.frame);
        toolbar=findViewById(R.id.toolbar);
        ll_work = findViewById(R.id.ll_work);
        ll_work.setVisibility(View.GONE);
        vdView = findViewById(R.id.videoview);

        // The player's screen-change control is given an OrientationToggleListener holding this
        // activity.
        vdView.getVideoControls().setOnScreenChangeClickListener(new OrientationToggleListener(this));
        vdView.setVideoURI(uri);
        // Seeking to 1000 ms before start makes playback begin one second into the video.
        vdView.seekTo(1000L);
        vdView.start();
        delete.setOnClickListener(new DeleteClickListener(this));

        rateApp.setOnClickListener(new RateClickListener(this));
        share.setOnClickListener(new ShareClickListener(this));


        img_logo = findViewById(R.id.img_logo);
        // Loads the bundled ad drawable into the logo. Its click listener gets this activity and a
        // new Random.
        ImageLoader.with(this).newRequest().load(R.drawable.ad).into(img_logo);
        img_logo.setOnClickListener(new LogoClickListener(this,new Random()));
        hscrollContainer=findViewById(R.id.hscrollContainer);
        hAdHelper=new HorizontalAdHelper();
        // hscrollContainer must be looked up before showAds, which receives it as the place to put
        // the horizontal ads.
        hAdHelper.showAds(this,hscrollContainer);

    }


    /**
     * The interstitial has closed and the screen is about to finish: stop the video.
     */
    public void onInterstitialClosed() {
        vdView.pause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the activity leaves the foreground. onResume doesn't restart it.
        vdView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows the share_dialog layout as a rating prompt. setCancelable(false) means back presses
     * and outside taps don't close it, so it stays until one of the two listeners, each given the
     * dialog, acts on it.
     */
    public final void showRateDialog() {
        final Dialog dialog = new Dialog(DownLoadedStatusVideoActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView rateNow = dialog.findViewById(R.id.txtRateNow);
        TextView remindLater = dialog.findViewById(R.id.txtLater);

        rateNow.setOnClickListener(new OkClickListener(this,dialog));
        remindLater.setOnClickListener(new DialogCancelListener(this,dialog));

        dialog.show();
    }

    /**
     * Builds a confirm-delete dialog whose confirm and cancel listeners receive this activity.
     * setCancelable(true) lets the user dismiss it without choosing.
     */
    public void showDeleteConfirm() {
        DialogBuilder.Builder builder = new DialogBuilder.Builder(this);
        builder.setTitle("Are you sure ?");
        builder.setMessage("Want to delete this image?");
        builder.setNegativeButtonText("No");
        builder.setNegativeButtonColor("#bebebe");
        builder.setPositiveButtonText("Yes");

        builder.setPositiveButtonColor("#E91E63");
        builder.setGifResource(R.drawable.gif_delete);
        builder.setCancelable(true);
        builder.setConfirmListener(new ConfirmListener(this));
        builder.setCancelListener(new CancelListener(this));
        builder.build();
    }

    /**
     * Every load* method overwrites adLoader. Only the last one called stays reachable from
     * onBackPressed.
     */
    public void loadHalfScreenAds() {
        // In a mode other than "0" this is the first of three loads, so the full-screen and image
        // loaders replace this one right after.
        adLoader = new InterstitialAd();
        ((InterstitialAd) adLoader).setAdListener(new HalfScreenAdListener(this));
        ((InterstitialAd) adLoader).loadAd(this);

    }

    public void loadFullScreenAds() {
        adLoader = new FullScreenAdLoader();
        ((FullScreenAdLoader) adLoader).setAdListener(new FullScreenAdListener(this));
        ((FullScreenAdLoader) adLoader).loadAd(this);
    }

    /**
     * Called last in a mode other than "0", so this AdManager is the loader onBackPressed checks.
     */
    public void loadImageAds() {
        adLoader = new AdManager();
        ((AdManager) adLoader).setAdListener(new ImageAdListener(this));
        ((AdManager) adLoader).loadAd(this);
    }

    public void loadBannerAds() {
        adLoader = new BannerAdLoader();
        ((BannerAdLoader) adLoader).setAdListener(new BannerAdListener(this));
        ((BannerAdLoader) adLoader).loadAd(this);

    }

    /**
     * The third and last load in mode "0", so this AdLoader is the one left in adLoader.
     */
    public void loadInterstitialAds() {
        adLoader = new AdLoader();
        ((AdLoader) adLoader).setAdListener(new InterstitialAdListener(this));
        ((AdLoader) adLoader).loadAd(this);

    }

    public void loadNativeAds() {
        // In mode "0", onCreate calls loadInterstitialAds right after this, so this loader is
        // replaced at once.
        adLoader = new AdLoader();
        ((AdLoader) adLoader).setAdListener(new NativeAdListener(this));
        ((AdLoader) adLoader).loadAd(this);

    }
}
