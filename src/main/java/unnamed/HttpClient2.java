package unnamed;

public final class HttpClient2 {

    public static ApiRequest.RequestBuilder post(String url) {
        return new ApiRequest.RequestBuilder(url);
    }
}
