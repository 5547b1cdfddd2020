package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {


    public final Activity fullVideoDetailActivity;
    public final Dialog dialog;


    public DialogCancelListener(Activity fullVideoDetailActivity, Dialog dialog) {


        this.fullVideoDetailActivity = fullVideoDetailActivity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        // cancel() runs the dialog's cancel listener, if one is set, before dismissing.
        dialog.cancel();
    }

}
