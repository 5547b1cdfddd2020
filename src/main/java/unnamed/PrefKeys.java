/*
 * Names of preference entries; APP_VERSION_KEY also backs PrefManager.appVersionKey.
 */
package unnamed;

public final class PrefKeys {
    public static final String OPEN_MODE_KEY = "open_mode";
    public static final String APP_VERSION_KEY = "app_version";
}
