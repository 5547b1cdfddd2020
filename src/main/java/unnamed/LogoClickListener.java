/*
 * Reads the stored response JSON through PrefManager and picks a random entry of its
 * RecomendedApps array. It then opens that entry's link with ACTION_VIEW; any parse failure falls
 * back to the store page.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens one recommended app, picked at random from the last recommended-apps response, or this
 * app's store page when there is none.
 */
public class LogoClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Random random;

    public LogoClickListener(Activity activity, Random random) {
        this.activity = activity;
        this.random = random;
    }

    @Override
    public void onClick(View v) {
        PrefManager prefs = new PrefManager(activity);
        try {
            // With nothing stored the default "{}" has no RecomendedApps, so getJSONArray throws
            // JSONException and the store page opens.
            JSONArray apps = new JSONObject(prefs.getValue(prefs.responseKey, "{}")).getJSONArray("RecomendedApps");
            // An empty array makes nextInt(0) throw IllegalArgumentException, and an entry without
            // "link" throws JSONException; both go to the catch.
            String link = apps.getJSONObject(random.nextInt(apps.length())).getString("link");
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (JSONException | IllegalArgumentException e) {
            OkClickListener.openStorePage(activity);
        }
    }
}
