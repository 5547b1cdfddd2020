/*
 * Header, parameter and preference names for the API. The two values are ints, so callers append
 * "" to send them as text, for example "1".
 */
package unnamed;

public final class Constants {
    public static final String HEADER_NAME = "api-key";
    public static final int HEADER_VALUE = 1;
    public static final String API_KEY_PARAM = "api_key";
    public static final int API_KEY_VALUE = 1;
    public static final String GCM_TOKEN_KEY = "gcm_token";
    public static final String GCM_TOKEN_PARAM = "gcm_token";
    public static final String PROFILE_ID_KEY = "profile_id";
    public static final String PARAM_PROFILE_ID = "profile_id";
}
