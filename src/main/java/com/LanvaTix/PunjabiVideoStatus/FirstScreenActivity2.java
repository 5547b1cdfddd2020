/*
 * Builds the home screen. Four buttons open other screens through onClick, a fifth has its own
 * MyVideoClickListener, and a list shows full videos. onCreate wires the views, binds the adapter
 * to the shared videoItems list and sends one POST for the first ten full videos, with this
 * activity as callback. onResponse appends the parsed items to that same list and refreshes the
 * adapter, while onError only logs. Back opens the exit screen instead of closing.
 */
package com.LanvaTix.PunjabiVideoStatus;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.BottomNavigationHalfVideo;
import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiError;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.Constants;
import unnamed.FullVideoAdapter;
import unnamed.FullVideoItem;
import unnamed.ItemClickListener;
import unnamed.MyVideoClickListener;
import unnamed.Priority;
import unnamed.RecyclerItemClickListener;
import unnamed.ResponseCallback;

/**
 * Home screen: the way to every other screen of the app.
 */
public class FirstScreenActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback {
    public FirebaseAnalytics firebaseAnalytics;
    public List<Object> videoItems = new ArrayList<>();
    public RecyclerView videoList;

    /**
     * Static accessors give code that holds only this activity its analytics instance and its item
     * list.
     */
    public static FirebaseAnalytics getAnalytics(FirstScreenActivity2 activity) {
        return activity.firebaseAnalytics;
    }

    public static List<Object> getVideoItems(FirstScreenActivity2 activity) {
        return activity.videoItems;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen_activity2);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        findViewById(R.id.btn_new_offers).setOnClickListener(this);
        findViewById(R.id.btn_recommended).setOnClickListener(this);
        findViewById(R.id.btn_text_status).setOnClickListener(this);
        findViewById(R.id.btn_half_videos).setOnClickListener(this);
        findViewById(R.id.btn_my_videos).setOnClickListener(new MyVideoClickListener(this));
        videoList = findViewById(R.id.home_videos);
        videoList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this very list, so items added to videoItems later appear once the
        // adapter is notified.
        videoList.setAdapter(new FullVideoAdapter(videoItems, this));
        videoList.addOnItemTouchListener(new RecyclerItemClickListener(this, videoList, new ItemClickListener(this)));
        // Asks for the first page, ten items from offset 0. The int header value 1 is sent as the
        // text "1", HIGH ranks the task in ApiRequest's queue, and the answer arrives on the main
        // thread.
        ApiClient.post(ApiUrls.getUrl("/full_videos"))
                .addHeader(Constants.HEADER_NAME, Constants.HEADER_VALUE + "")
                .addBodyParameter("limit", "10")
                .addBodyParameter("offset", "0")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            FullVideoItem.addAll(response, videoItems, FullVideoItem::new);
            // Needed because the list was changed outside the adapter. A JSON error skips this and
            // leaves the earlier items as they were.
            videoList.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        Log.e("Error", "" + error);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this screen stays open beneath ExitActivity.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_new_offers) {
            startActivity(new Intent(this, NewOffersActivity.class));
        } else if (v.getId() == R.id.btn_recommended) {
            startActivity(new Intent(this, RecommendedApp.class));
        } else if (v.getId() == R.id.btn_text_status) {
            // Activity goes as a String but Size and position go as ints, so the receiver must
            // read them with the matching getters.
            startActivity(new Intent(this, TextDetailActivity.class).putExtra("Activity", "0").putExtra("Size", 20).putExtra("position", 0));
        } else if (v.getId() == R.id.btn_half_videos) {
            startActivity(new Intent(this, BottomNavigationHalfVideo.class));
        }
    }
}
