package unnamed;

import com.LanvaTix.PunjabiVideoStatus.App;

/**
 * Static access to PrefManager's file through the application context.
 */
public final class PrefUtils {

    public static String getValue(String key, String defValue) {
        return new PrefManager(App.instance).getValue(key, defValue);
    }

    public static void setValue(String key, String value) {
        new PrefManager(App.instance).setValue(key, value);
    }
}
