/*
 * Lists the half videos of one tag. onCreate titles the screen with the name extra, binds an
 * adapter to the videos list and POSTs to /half_videos with order desc and the id extra as tag_id.
 * onResponse appends the parsed VideoItems to that list and refreshes the adapter, while onError
 * only logs.
 */
package com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiClient;
import unnamed.ApiError;
import unnamed.ApiUrls;
import unnamed.BaseActivity;
import unnamed.Constants;
import unnamed.FullVideoItem;
import unnamed.Priority;
import unnamed.ResponseCallback;
import unnamed.VideoItem;
import unnamed.VideoListAdapter;

/**
 * The half-screen videos of the tag "id", titled "name".
 */
public class HalfVideoCategoryActivity extends BaseActivity implements ResponseCallback {
    public List<VideoItem> videos = new ArrayList<>();
    public RecyclerView list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("name"));
        list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new VideoListAdapter(videos, this));
        // Unlike the home screen, this request sends no limit or offset.
        ApiClient.post(ApiUrls.getUrl("/half_videos"))
                .addHeader(Constants.HEADER_NAME, Constants.HEADER_VALUE + "")
                .addBodyParameter("order", "desc")
                .addBodyParameter("tag_id", getIntent().getStringExtra("id"))
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The FullVideoItem.addAll parser is reused with VideoItem::new as the element
            // factory, so entries land in this list as VideoItem.
            FullVideoItem.addAll(response, videos, VideoItem::new);
            list.getAdapter().notifyDataSetChanged();
        } catch (JSONException e) {
            // On bad JSON the list keeps its earlier items and the adapter is not refreshed.
            e.printStackTrace();
        }
    }

    @Override
    public void onError(ApiError error) {
        Log.e("Error", "" + error);
    }
}
