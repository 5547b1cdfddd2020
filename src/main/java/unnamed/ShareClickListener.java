/*
 * Shares what the current screen shows through the system chooser. On TextDetailActivity it sends
 * the text of the page on show. On any other activity it sends the downloaded video as a content
 * uri.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.LanvaTix.PunjabiVideoStatus.DownLoadedStatusVideoActivity;
import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

import java.io.File;

/**
 * Shares what the screen shows with other apps.
 */
public class ShareClickListener implements View.OnClickListener {
    public final Activity activity;

    public ShareClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent send = new Intent(Intent.ACTION_SEND);
        if (activity instanceof TextDetailActivity) {
            TextDetailActivity text = (TextDetailActivity) activity;
            send.setType("text/plain");
            // Shares the text item at the pager's current index, so textList and the pager pages
            // must line up.
            send.putExtra(Intent.EXTRA_TEXT, text.textList.get(text.viewPager.getCurrentItem()).getText());
        } else {
            // Every activity that is not a TextDetailActivity must be a
            // DownLoadedStatusVideoActivity, or this cast throws.
            File file = new File(((DownLoadedStatusVideoActivity) activity).uri.getPath());
            send.setType("video/*");
            // The authority is the package name plus .files and must match a FileProvider declared
            // for the app. getUriForFile throws when it doesn't match or when the file is outside
            // the provider's paths.
            send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".files", file));
            // Lets the receiving app open the content uri, which it could not read otherwise.
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }
}
