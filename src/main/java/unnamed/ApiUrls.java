package unnamed;

import com.LanvaTix.PunjabiVideoStatus.App;
import com.LanvaTix.PunjabiVideoStatus.R;

/**
 * API URLs under the base URL set in the preferences (key api_base_url), else the built-in one.
 */
public final class ApiUrls {
    public static final String BASE_URL_KEY = "api_base_url";

    public static String getUrl(String path) {
        return PrefUtils.getValue(BASE_URL_KEY, App.instance.getString(R.string.api_base_url)) + path;
    }
}
