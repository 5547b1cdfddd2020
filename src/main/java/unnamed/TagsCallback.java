/*
 * Receives the outcome of a tag request for one ImageCategoryFragment: a response goes to the
 * fragment's static handler, and an error is logged and only dismisses the fragment's progress
 * dialog.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public class TagsCallback implements ResponseCallback {
    public final ImageCategoryFragment fragment;

    public TagsCallback(ImageCategoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(JSONObject response) {
        ImageCategoryFragment.handleResponse(fragment, response);
    }

    @Override
    public void onError(ApiError error) {
        Log.e("Error", "" + error);
        ImageCategoryFragment.progressDialogOf(fragment).dismiss();
    }
}
