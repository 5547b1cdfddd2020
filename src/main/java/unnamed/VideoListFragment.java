/*
 * Search tab for half-screen videos. onCreateView finds the views, registers the fragment as the
 * search box's TextWatcher and makes the first request; afterwards every finished edit stores the
 * text in searchQuery and sends the same POST again. The reply goes to a VideoListResponseHandler
 * built with this fragment, the static accessors at the end hand out its views, adapter and query,
 * and filterVideos does the title match.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Searches the half-screen videos: every change of the query asks the API again.
 */
public class VideoListFragment extends BaseFragment implements TextWatcher {
    /**
     * Static, so both lists are shared by every instance and outlive the view; this file only
     * declares them.
     */
    public static List<VideoItem> videoList = new ArrayList<>();
    public static List<VideoItem> allVideos = new ArrayList<>();

    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public TextView emptyView;
    public VideoListAdapter videoAdapter;
    /**
     * Empty at first, since the first search runs before any typing.
     */
    public String searchQuery = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.video_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        progressBar = view.findViewById(R.id.progress);
        emptyView = view.findViewById(R.id.empty_view);
        ((EditText) view.findViewById(R.id.search)).addTextChangedListener(this);
        // Called after the views are found, because search shows the progress bar straight away.
        search();
        return view;
    }

    public void search() {
        progressBar.setVisibility(View.VISIBLE);
        // The body holds only the ordering, not the query, so each call asks for the same data.
        ApiClient.post(ApiUrls.getUrl("/half_videos"))
                .addHeader(Constants.HEADER_NAME, Constants.HEADER_VALUE + "")
                .addBodyParameter("order", "desc")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new VideoListResponseHandler(this));
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit, including one that empties the box, starts a fresh request.
        searchQuery = s.toString();
        search();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Case-insensitive substring match on titles; Locale.ROOT keeps case folding independent of
     * the device language. For example, "yaar" keeps "College Yaar", and an empty query keeps
     * every video.
     */
    public static List<VideoItem> filterVideos(VideoListFragment fragment, List<VideoItem> videos, String query) {
        List<VideoItem> found = new ArrayList<>();
        for (VideoItem video : videos) {
            if (video.getTitle().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) {
                found.add(video);
            }
        }
        return found;
    }

    public static TextView getEmptyView(VideoListFragment fragment) {
        return fragment.emptyView;
    }

    public static ProgressBar getProgressBar(VideoListFragment fragment) {
        return fragment.progressBar;
    }

    public static String getSearchQuery(VideoListFragment fragment) {
        return fragment.searchQuery;
    }

    public static RecyclerView getRecyclerView(VideoListFragment fragment) {
        return fragment.recyclerView;
    }

    public static VideoListAdapter getVideoAdapter(VideoListFragment fragment) {
        return fragment.videoAdapter;
    }

    public static void setVideoAdapter(VideoListFragment fragment, VideoListAdapter adapter) {
        fragment.videoAdapter = adapter;
    }
}
