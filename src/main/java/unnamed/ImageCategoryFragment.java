/*
 * Fragment that lists image tag categories in a vertical RecyclerView. onCreateView builds the
 * list, reads the saved profile id and, when online, fetchTags clears categories, shows a loading
 * dialog and posts the id to the image_tags endpoint with a TagsCallback. parseTags turns a
 * successful response into TagType objects, each holding its own Tag list, then dismisses the
 * dialog and sets a new TagAdapter. The static accessors give outside callbacks access to the
 * parse step and the dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageCategoryFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public PrefManager preferenceHelper;
    public LinearLayoutManager layoutManager;

    /**
     * Filled by parseTags; fetchTags empties it first, so a reload does not append duplicates.
     */
    public ArrayList<TagType> categories = new ArrayList<>();
    /**
     * Replaced by a fresh dialog on each showProgress call; null until the first fetch.
     */
    public LoadingDialog progressDialog;
    public int currentPosition=0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_category_image, container, false);
        preferenceHelper = new PrefManager(getActivity());

        recyclerView = view.findViewById(R.id.main_recycle);
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setNestedScrollingEnabled(false);
        // Tells RecyclerView that changes to the adapter's content do not alter its own size.
        recyclerView.setHasFixedSize(true);


        final SharedPreferences prefs = getActivity().getSharedPreferences("GCM", Context.MODE_PRIVATE);
        // A missing key yields an empty id, which is still sent with the request.
        String profileId = prefs.getString(Constants.PROFILE_ID_KEY, "");

        loadTagsIfOnline(profileId);



        return view;
    }

    public final void loadTagsIfOnline(String profileId) {

        // Offline, only a short toast appears; no request is made and no dialog is shown.
        if (NetworkUtil.isConnected(getActivity())) {
            fetchTags(profileId);
        }else{
            Toast.makeText(getActivity(), "Please Connect Internet",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static entry point that lets a callback object run parseTags on this fragment.
     */
    public static void handleResponse(ImageCategoryFragment fragment, JSONObject response){
        fragment.parseTags(response);
    }

    public static LoadingDialog progressDialogOf(ImageCategoryFragment fragment) {
        return fragment.progressDialog;
    }

    // parse Response
    public final void parseTags(JSONObject response) {
        try {
            // getString throws JSONException when the key is absent; any value other than "1"
            // leaves the list, dialog and adapter untouched.
            if (response.getString("success").equals("1")) {

                JSONArray tagsArray = response.getJSONArray("tag_types");
                for (int i = 0; i < tagsArray.length(); i++) {
                    JSONObject object = tagsArray.getJSONObject(i);
                    TagType tagType = new TagType();
                    tagType.setId(object.getString("id"));
                    tagType.setName(object.getString("name"));
                    tagType.setTypeText(object.getString("type_text"));
                    tagType.setDesignType(object.getString("design_type"));
                    tagType.setCreatedDate(object.getString("created_date"));
                    tagType.setModifiedDate(object.getString("modified_date"));
                    tagType.setStatus(object.getString("status"));

                    // Each type carries its own tags array; every field read here must be present,
                    // or the whole parse stops in the catch below.
                    JSONArray tagObject = object.getJSONArray("tags");
                    ArrayList<Tag> tagsArrayList = new ArrayList<>();
                    for (int j = 0; j < tagObject.length(); j++) {

                        JSONObject tagJson = tagObject.getJSONObject(j);
                        Tag tag = new Tag();
                        tag.setId(tagJson.getString("id"));
                        tag.setName(tagJson.getString("name"));

                        tag.setType(tagJson.getString("type"));
                        tag.setTypeText(tagJson.getString("type_text"));
                        tag.setTag(tagJson.getString("tag"));
                        tag.setImage(tagJson.getString("image"));
                        tag.setOrder(tagJson.getString("order"));
                        tag.setCreatedDate(tagJson.getString("created_date"));
                        tag.setModifiedDate(tagJson.getString("modified_date"));
                        tag.setStatus(tagJson.getString("status"));

                        tagsArrayList.add(tag);
                    }
                    tagType.setTags(tagsArrayList);
                    categories.add(tagType);

                }

                // Reached only after every type has parsed, so a JSONException partway keeps the
                // dialog up and leaves the earlier types in categories.
                if (progressDialogOf(this).isShowing()) {
                    progressDialogOf(this).dismiss();
                }

                // A new adapter is built over the same categories list on every successful parse.
                TagAdapter tagAdapter = new TagAdapter(categories, getActivity());
                recyclerView.setAdapter(tagAdapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // get Image categories Api
	public void fetchTags(String profileId) {
        // Clearing happens before the request, so the old entries are gone even when no response
        // arrives.
        categories.clear();
        showProgress();
        // POST with the configured header, the profile id as a body parameter and medium priority.
        ApiRequest.RequestBuilder builder = ApiClient
                .post(ApiUrls.getUrl("/image_tags"));
        builder.addHeader(Constants.HEADER_NAME, Constants.HEADER_VALUE + "");
        builder.addBodyParameter(Constants.PARAM_PROFILE_ID, profileId);
        builder.setPriority(Priority.MEDIUM);
        builder.build()
                .getAsJSONObject(new TagsCallback(this));
    }

	public void showProgress() {
        progressDialog = LoadingDialog.create(getActivity());
        progressDialog.setStyle(LoadingDialog.ProgressStyle.SPIN_INDETERMINATE);
        progressDialog.setLabel("Loading Images...");
        // Cancellable lets the user close the dialog before the response arrives.
        progressDialog.setCancellable(true);
        progressDialog.setAnimationSpeed(2);
        progressDialog.setDimAmount(.5f);
        progressDialog.show();
    }
}
