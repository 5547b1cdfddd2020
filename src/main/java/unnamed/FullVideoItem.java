/*
 * Holds one video from the API's JSON. addAll walks a response's "videos" array, asks the supplier
 * for an object per element and lets parse fill it, along with the FullTagItem list built from
 * "tag_arr". parse is generic, so a subclass instance comes back with its own type.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A full-screen video status.
 */
public class FullVideoItem implements Serializable {
    public String id;
    public String title;
    public String url;
    public String thumbUrl;
    public String views;
    public String downloads;
    public String createdDate;
    public String modifiedDate;
    public String status;
    public String tagJson;
    /**
     * Starts as an empty list, so getTags returns a list even before parse runs.
     */
    public List<FullTagItem> tags = new ArrayList<>();

    /**
     * Fills video from an item of the API's "videos" arrays.
     */
    public static <T extends FullVideoItem> T parse(JSONObject json, T video) throws JSONException {
        // Every key is read with getString or getJSONArray, which throw JSONException when the key
        // is missing, so one incomplete item stops parsing there.
        video.setId(json.getString("id"));
        video.setTitle(json.getString("title"));
        video.setUrl(json.getString("url"));
        // No thumbnail key is read; the thumbnail is the video URL with ".jpg" appended, so
        // "a/clip.mp4" gives "a/clip.mp4.jpg".
        video.setThumbUrl(json.getString("url") + ".jpg");
        video.setViews(json.getString("views"));
        video.setDownloads(json.getString("downloads"));
        video.setCreatedDate(json.getString("created_date"));
        video.setModifiedDate(json.getString("modified_date"));
        video.setStatus(json.getString("status"));
        // The text of tag_arr is wrapped back into an object, so a tag_arr of [] is stored as
        // {"tag_arr":[]}.
        video.setTagJson("{\"tag_arr\":" + json.getString("tag_arr") + "}");
        JSONArray tagArray = json.getJSONArray("tag_arr");
        ArrayList<FullTagItem> tagList = new ArrayList<>();
        // Each tag needs id, name, type and type_text; tags are appended in array order.
        for (int i = 0; i < tagArray.length(); i++) {
            JSONObject tagJson = tagArray.getJSONObject(i);
            FullTagItem tag = new FullTagItem();
            tag.setId(tagJson.getString("id"));
            tag.setName(tagJson.getString("name"));
            tag.setType(tagJson.getString("type"));
            tag.setTypeText(tagJson.getString("type_text"));
            tagList.add(tag);
        }
        video.setTags(tagList);
        return video;
    }

    /**
     * Adds the videos of an API answer to list, each made by newVideo.
     */
    public static <T extends FullVideoItem> void addAll(JSONObject response, List<? super T> list, Supplier<T> newVideo) throws JSONException {
        // Items are added as they parse, so if item 3 throws, items 0 to 2 stay in the list.
        JSONArray videos = response.getJSONArray("videos");
        for (int i = 0; i < videos.length(); i++) {
            // newVideo must return a new object on each call; one shared instance would make every
            // list entry the same object, filled by the last item.
            list.add(parse(videos.getJSONObject(i), newVideo.get()));
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTagJson(String tagJson) {
        this.tagJson = tagJson;
    }

    public List<FullTagItem> getTags() {
        return tags;
    }

    public void setTags(List<? extends FullTagItem> tags) {
        // Copies into a new ArrayList, so later changes to the caller's list don't reach this
        // item; getTags, by contrast, hands out the stored list itself.
        this.tags = new ArrayList<>(tags);
    }
}
