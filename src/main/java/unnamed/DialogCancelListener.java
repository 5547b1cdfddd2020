package unnamed;

import android.app.Dialog;
import android.view.View;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

public class DialogCancelListener implements View.OnClickListener {


    public final FullVideoDetailActivity fullVideoDetailActivity;
    public final Dialog dialog;


    public DialogCancelListener(FullVideoDetailActivity fullVideoDetailActivity, Dialog dialog) {


        this.fullVideoDetailActivity = fullVideoDetailActivity;
        this.dialog = dialog;

    }

    @Override
    public void onClick(View v) {

        // cancel() runs the dialog's cancel listener, if one is set, before dismissing.
        dialog.cancel();
    }

}
