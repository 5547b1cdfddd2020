/*
 * Receives a video-list request's result for a VideoListFragment and fills the fragment's static
 * videoList, shared across instances, with VideoItem objects and their TagItem lists. The length
 * of the fragment's search query then picks the display: one character shows everything, zero
 * shows an empty list, and longer queries show a filtered list. On a request error or any
 * exception, the empty view is shown and the progress bar hidden.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListResponseHandler implements ResponseCallback {

    public final VideoListFragment fragment;

    public VideoListResponseHandler(VideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(ApiError requestError) {
        // Concatenating with "" turns a null error into the text "null" instead of throwing.
        Log.e("Error", "" + requestError);
        VideoListFragment.getEmptyView(this.fragment).setVisibility(View.VISIBLE);
        VideoListFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            // The list is cleared before the success check, so results never pile up across
            // responses. A success value other than "1" leaves the list empty.
            VideoListFragment.videoList.clear();
            if (response.getString("success").equals("1")) {
                JSONArray videos = response.getJSONArray("videos");
                for (int i = 0; i < videos.length(); i++) {
                    JSONObject videoJson = videos.getJSONObject(i);
                    VideoItem video = new VideoItem();
                    video.setId(videoJson.getString("id"));
                    video.setTitle(videoJson.getString("title"));
                    video.setUrl(videoJson.getString("url"));
                    // The thumbnail URL is the video URL plus ".jpg", so ".../a.mp4" becomes
                    // ".../a.mp4.jpg".
                    video.setThumbUrl(videoJson.getString("url") + ".jpg");
                    video.setViews(videoJson.getString("views"));
                    video.setDownloads(videoJson.getString("downloads"));
                    video.setCreatedDate(videoJson.getString("created_date"));
                    video.setModifiedDate(videoJson.getString("modified_date"));
                    video.setStatus(videoJson.getString("status"));
                    // The raw tag_arr text is wrapped as an object, so [{...}] is stored as
                    // {"tag_arr":[{...}]}.
                    video.setTagJson("{\"tag_arr\":" + videoJson.getString("tag_arr") + "}");
                    // Any missing key here or above throws, which skips the remaining videos.
                    // Videos already added stay in the list, but the catch still shows the empty
                    // view.
                    JSONArray tags = videoJson.getJSONArray("tag_arr");
                    ArrayList<TagItem> arrayList = new ArrayList<>();
                    for (int j = 0; j < tags.length(); j++) {
                        JSONObject tagJson = tags.getJSONObject(j);
                        TagItem tag = new TagItem();
                        tag.setId(tagJson.getString("id"));
                        tag.setName(tagJson.getString("name"));
                        tag.setType(tagJson.getString("type"));
                        tag.setTypeText(tagJson.getString("type_text"));
                        arrayList.add(tag);
                    }
                    video.setTags(arrayList);
                    VideoListFragment.videoList.add(video);
                }
            }
            // Both names refer to the same list object. From here until videoList is reassigned,
            // clearing one also clears the other.
            VideoListFragment.allVideos = VideoListFragment.videoList;
            if (VideoListFragment.videoList.size() == 0) {
                VideoListFragment.getEmptyView(this.fragment).setVisibility(View.VISIBLE);
                VideoListFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
            }
            // A single-character query shows the whole parsed list without filtering. For example,
            // the query "a" shows every video.
            if (VideoListFragment.getSearchQuery(this.fragment).length() == 1) {
                VideoListFragment.setVideoAdapter(this.fragment, new VideoListAdapter(VideoListFragment.videoList, this.fragment.getActivity()));
                VideoListFragment.getRecyclerView(this.fragment).setAdapter(VideoListFragment.getVideoAdapter(this.fragment));
                VideoListFragment.getVideoAdapter(this.fragment).notifyDataSetChanged();
                VideoListFragment.getEmptyView(this.fragment).setVisibility(VideoListFragment.videoList.size() == 0 ? View.VISIBLE : View.GONE);
                VideoListFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
            } else if (VideoListFragment.getSearchQuery(this.fragment).length() == 0) {
                // Because allVideos refers to the same list, this also empties allVideos. The
                // adapter gets an empty list, yet the empty view stays hidden.
                VideoListFragment.videoList.clear();
                VideoListFragment.setVideoAdapter(this.fragment, new VideoListAdapter(VideoListFragment.videoList, this.fragment.getActivity()));
                VideoListFragment.getRecyclerView(this.fragment).setAdapter(VideoListFragment.getVideoAdapter(this.fragment));
                VideoListFragment.getVideoAdapter(this.fragment).notifyDataSetChanged();
                VideoListFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
                VideoListFragment.getEmptyView(this.fragment).setVisibility(View.GONE);
            } else {
                // videoList is reassigned to the list returned by filtering allVideos with the
                // query, so allVideos keeps its reference to the parsed list.
                VideoListFragment.videoList = VideoListFragment.filterVideos(this.fragment, VideoListFragment.allVideos, VideoListFragment.getSearchQuery(this.fragment));
                VideoListFragment.setVideoAdapter(this.fragment, new VideoListAdapter(VideoListFragment.videoList, this.fragment.getActivity()));
                VideoListFragment.getRecyclerView(this.fragment).setAdapter(VideoListFragment.getVideoAdapter(this.fragment));
                VideoListFragment.getVideoAdapter(this.fragment).notifyDataSetChanged();
                if (VideoListFragment.videoList.size() == 0) {
                    VideoListFragment.getEmptyView(this.fragment).setVisibility(View.VISIBLE);
                } else {
                    VideoListFragment.getEmptyView(this.fragment).setVisibility(View.GONE);
                }
                VideoListFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Parsing and display errors end the same way as a request error.
            e.printStackTrace();
            Log.e("Errr", e.toString());
            VideoListFragment.getEmptyView(this.fragment).setVisibility(View.VISIBLE);
            VideoListFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
        }
    }
}
