package com.LanvaTix.PunjabiVideoStatus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import unnamed.BaseActivity;

/**
 * Home screen: the way to every other screen of the app.
 */
public class FirstScreenActivity2 extends BaseActivity implements View.OnClickListener {
    public FirebaseAnalytics firebaseAnalytics;

    public static FirebaseAnalytics getAnalytics(FirstScreenActivity2 activity) {
        return activity.firebaseAnalytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen_activity2);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        findViewById(R.id.btn_new_offers).setOnClickListener(this);
        findViewById(R.id.btn_recommended).setOnClickListener(this);
        findViewById(R.id.btn_text_status).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_new_offers) {
            startActivity(new Intent(this, NewOffersActivity.class));
        } else if (v.getId() == R.id.btn_recommended) {
            startActivity(new Intent(this, RecommendedApp.class));
        } else if (v.getId() == R.id.btn_text_status) {
            startActivity(new Intent(this, TextDetailActivity.class).putExtra("Activity", "0").putExtra("Size", 20).putExtra("position", 0));
        }
    }
}
