/*
 * Handles replies for a PagedFragment request: a non-null JSON response goes to
 * PagedFragment.handleResponse and a null one is ignored; an error is logged and closes the
 * fragment's progress dialog if it is showing.
 */
package unnamed;

import android.util.Log;

import org.json.JSONObject;

public class ApiResponseListener implements ResponseCallback {
    public final PagedFragment presenter;

    public ApiResponseListener(PagedFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(JSONObject response) {

        if (response != null) {
            PagedFragment.handleResponse(presenter, response);
        }
    }

    @Override
    public void onError(ApiError error) {
        Log.e("Error", "" + error);
        if (PagedFragment.getProgressDialog(presenter).isShowing()) {
            PagedFragment.getProgressDialog(presenter).dismiss();
        }
    }
}
