/*
 * Collects a confirmation dialog's texts, colours, image, cancel flag and two listeners through
 * chained setters. build then creates, fills and shows the dialog in one step. Each button
 * dismisses the dialog and then calls its listener.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.R;

/**
 * A confirmation dialog with a picture, a title, a message and two coloured buttons.
 */
public class DialogBuilder {

    public interface Listener {
        void onClick();
    }

    /**
     * Setters only store values and return this; nothing is checked until build, so unset texts go
     * in as null and an unset image as 0.
     */
    public static class Builder {
        public final Activity activity;
        public String title, message, positiveText, negativeText, positiveColor, negativeColor;
        public int gifResource;
        /**
         * Defaults to false, so unless set, the back key does not close the dialog.
         */
        public boolean cancelable;
        public Listener confirmListener, cancelListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public Builder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public Builder setPositiveButtonColor(String color) {
            positiveColor = color;
            return this;
        }

        public Builder setNegativeButtonColor(String color) {
            negativeColor = color;
            return this;
        }

        public Builder setGifResource(int resource) {
            gifResource = resource;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setConfirmListener(Listener listener) {
            confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(Listener listener) {
            cancelListener = listener;
            return this;
        }

        /**
         * Shows the dialog; either button closes it and tells its listener.
         */
        public Dialog build() {
            Dialog dialog = new Dialog(activity);
            // The no-title feature has to be requested before setContentView, because Android
            // accepts window features only before content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // When cancelable, a back-key close calls neither listener, since only the buttons are
            // wired to them.
            dialog.setCancelable(cancelable);
            dialog.setContentView(R.layout.confirm_dialog);
            ((ImageView) dialog.findViewById(R.id.dialog_image)).setImageResource(gifResource);
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText(message);
            button(dialog, R.id.dialog_positive, positiveText, positiveColor, confirmListener);
            button(dialog, R.id.dialog_negative, negativeText, negativeColor, cancelListener);
            // build shows the dialog itself, so the caller gets back a dialog that is already on
            // screen.
            dialog.show();
            return dialog;
        }

        /**
         * Both listeners must be set, because the click handler calls them without a null check;
         * color must be a string Color.parseColor accepts, such as "#FF4081".
         */
        static void button(Dialog dialog, int id, String text, String color, Listener listener) {
            Button button = dialog.findViewById(id);
            button.setText(text);
            button.setBackgroundColor(Color.parseColor(color));
            button.setOnClickListener(v -> {
                // Dismissal comes first, so a listener that opens another dialog does so after
                // this one is gone.
                dialog.dismiss();
                listener.onClick();
            });
        }
    }
}
