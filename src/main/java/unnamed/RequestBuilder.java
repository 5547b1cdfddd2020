package unnamed;

import android.content.Context;

/**
 * The recommended-apps request; the server leaves out the asking app itself.
 */
public final class RequestBuilder {

    public static ApiRequest build(Context context) {
        return ApiClient.post(ApiUrls.getUrl("/recommended_apps"))
                .addHeader(Constants.HEADER_NAME, Constants.HEADER_VALUE + "")
                .addBodyParameter("package", context.getPackageName())
                .build();
    }
}
