package unnamed;

import org.json.JSONObject;

/**
 * Receives an ApiRequest's answer on the main thread.
 */
public interface ResponseCallback {
    void onResponse(JSONObject response);

    void onError(ApiError error);
}
