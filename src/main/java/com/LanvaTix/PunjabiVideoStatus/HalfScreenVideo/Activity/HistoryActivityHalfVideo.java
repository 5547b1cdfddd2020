/*
 * Reads the watch history from LocalDb once in onCreate, closes the database right away, and shows
 * the items through FullVideoAdapter, with taps going to HistoryClickListener. Videos watched
 * while this screen is open do not appear until it is created again.
 */
package com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.FullVideoAdapter;
import unnamed.HistoryClickListener;
import unnamed.LocalDb;
import unnamed.RecyclerItemClickListener;
import unnamed.VideoItem;

/**
 * The half-screen videos watched, latest first.
 */
public class HistoryActivityHalfVideo extends BaseActivity {
    public List<VideoItem> historyItems;
    public FirebaseAnalytics analytics;
    public RecyclerView list;

    /**
     * Static accessors give code that holds only this activity its history list and analytics
     * instance.
     */
    public static List<VideoItem> getHistoryItems(HistoryActivityHalfVideo activity) {
        return activity.historyItems;
    }

    public static FirebaseAnalytics getAnalytics(HistoryActivityHalfVideo activity) {
        return activity.analytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        ((TextView) findViewById(R.id.title)).setText(R.string.history);
        analytics = FirebaseAnalytics.getInstance(this);
        LocalDb db = new LocalDb(this);
        historyItems = db.getHistory();
        db.close();
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes the VideoItem list directly, the same list the static accessor hands
        // out.
        list.setAdapter(new FullVideoAdapter(historyItems, this));
        list.addOnItemTouchListener(new RecyclerItemClickListener(this, list, new HistoryClickListener(this)));
    }
}
