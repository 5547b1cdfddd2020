/*
 * Opens the store page for this app's own package through a market: URI, then dismisses the
 * dialog. openStorePage is static so other listeners can reuse it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page and dismisses the dialog.
 */
public class OkClickListener implements View.OnClickListener {
    public final Activity activity;
    public final Dialog dialog;

    public OkClickListener(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public static void openStorePage(Activity activity) {
        // Needs an app that handles the market: scheme; without one, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    @Override
    public void onClick(View v) {
        openStorePage(activity);
        dialog.dismiss();
    }
}
