/*
 * Wraps a title-less Dialog built from the loading_dialog layout in a chain of setters that each
 * return this. The setters change the dialog's views and window directly, except animationSpeed,
 * which is only stored. show reads animationSpeed when it starts the spinner's rotation, so that
 * value must be set before show.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.R;

/**
 * A progress dialog: a spinner and a label.
 */
public class LoadingDialog {

    public enum ProgressStyle {
        SPIN_INDETERMINATE
    }

    public final Dialog dialog;
    /**
     * One full turn per second unless setAnimationSpeed changes it.
     */
    public int animationSpeed = 1;

    LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.loading_dialog);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public LoadingDialog setStyle(ProgressStyle style) {
        // Any style other than SPIN_INDETERMINATE hides the spinner.
        dialog.findViewById(R.id.loading_spinner).setVisibility(style == ProgressStyle.SPIN_INDETERMINATE ? View.VISIBLE : View.GONE);
        return this;
    }

    public LoadingDialog setLabel(String label) {
        ((TextView) dialog.findViewById(R.id.loading_label)).setText(label);
        return this;
    }

    public LoadingDialog setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    /**
     * Turns per second of the spinner.
     */
    public LoadingDialog setAnimationSpeed(int speed) {
        animationSpeed = speed;
        return this;
    }

    public LoadingDialog setDimAmount(float amount) {
        dialog.getWindow().setDimAmount(amount);
        return this;
    }

    public LoadingDialog show() {
        // Pivots at the view's centre (0.5 of its own width and height), so the spinner turns in
        // place.
        RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Integer milliseconds per turn: speed 2 gives 500 ms, speed 3 gives 333 ms; speed 0
        // throws ArithmeticException.
        spin.setDuration(1000 / animationSpeed);
        spin.setRepeatCount(Animation.INFINITE);
        spin.setInterpolator(new LinearInterpolator());
        dialog.findViewById(R.id.loading_spinner).startAnimation(spin);
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
