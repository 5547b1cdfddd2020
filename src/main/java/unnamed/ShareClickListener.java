package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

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
            send.putExtra(Intent.EXTRA_TEXT, text.textList.get(text.viewPager.getCurrentItem()).getText());
        }
        activity.startActivity(Intent.createChooser(send, "Share via"));
    }
}
