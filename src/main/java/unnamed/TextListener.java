/*
 * Receives the outcome of a text-detail request: the response goes to TextDetailActivity's static
 * handler, and an error is logged and dismisses the activity's loading dialog so it does not stay
 * on screen.
 */
package unnamed;

import android.util.Log;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

import org.json.JSONObject;

public class TextListener implements ResponseCallback {
    public final TextDetailActivity activity;

    public TextListener(TextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        TextDetailActivity.handleResponse(activity, response);
    }

    @Override
    public void onError(ApiError error) {
        Log.e("Error", "" + error);
        TextDetailActivity.getLoadingDialog(activity).dismiss();
    }
}
