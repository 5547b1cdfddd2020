/*
 * Entry point that starts a POST request builder for a full URL.
 */
package unnamed;

public final class ApiClient {

    public static ApiRequest.RequestBuilder post(String url) {
        return new ApiRequest.RequestBuilder(url);
    }
}
