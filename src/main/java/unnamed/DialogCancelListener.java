/*
 * Click listener that cancels the given dialog; Dialog.cancel also invokes any cancel listener
 * registered on the dialog before dismissing it.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public class DialogCancelListener implements View.OnClickListener {


    public final Activity activity;
    public final Dialog dialog;


    public DialogCancelListener(Activity activity, Dialog dialog) {


        this.activity = activity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        dialog.cancel();
    }

}
