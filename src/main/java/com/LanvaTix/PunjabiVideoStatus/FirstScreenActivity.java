/*
 * Launch screen that shows a spinner, the app name in an animated text view, and a privacy
 * checkbox. Each time it starts it checks the first-run flag. While the flag reads false, it swaps
 * the spinner for the start button, privacy text and checkbox, whose clicks go to listener objects
 * given this activity. Once the flag is true, it forwards to FirstScreenActivity2 and finishes.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.BaseActivity;
import unnamed.PrefManager;
import unnamed.PrivacyClickListener;
import unnamed.StartClickListener;

public class FirstScreenActivity extends BaseActivity {
    public ImageView startImage;
    public Animation slideUpAnimation, slideDownAnimation;
    public PrefManager preferenceHelper;
    public CheckBox privacyCheck;
    public TextView privacyText;
    public ProgressBar progressBar;
    public FirebaseAnalytics firebaseAnalytics;
    public LinearLayout bottomLayout;

    /**
     * Empty, so the back key is ignored while this screen shows.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_screen_activity);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        progressBar=findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);
        AdSettings.addTestDevice("TEST_DEVICE_HASH");
        preferenceHelper = new PrefManager(getApplicationContext());
        privacyCheck=findViewById(R.id.mPrivacyCheck);
        bottomLayout=findViewById(R.id.bottom_ll);
        startImage=findViewById(R.id.img_start);
        privacyText=findViewById(R.id.mPrivacy_text);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline to
        // the privacy text.
        privacyText.setPaintFlags(privacyText.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
        believe.cht.fadeintextview.TextView text = findViewById(R.id.textView);
        text.setLetterDuration(125);
        text.isAnimating();
        text.setText(getString(R.string.app_name));

        // Load the animation like this
        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked in onStart rather than onCreate, so the flag is read again each time this screen
        // becomes visible.
        if (!preferenceHelper.getBoolean( preferenceHelper.firstRunKey, false)) {
            showStartButton();
        } else {
            // finish() takes this screen off the back stack, so back from the next screen doesn't
            // return here.
            startActivity(new Intent(FirstScreenActivity.this, FirstScreenActivity2.class));
            finish();
        }
    }

    public final void showStartButton(){
        privacyCheck.setVisibility(View.VISIBLE);
        startImage.setVisibility(View.VISIBLE);
        privacyText.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // The spinner made visible in onCreate is hidden only here.
        progressBar.setVisibility(View.GONE);
        startImage.setOnClickListener(new StartClickListener(this));

        privacyText.setOnClickListener(new PrivacyClickListener(this));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
