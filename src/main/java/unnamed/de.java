package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Notification building, over androidx NotificationCompat, under the one-letter names the
 * messaging service calls.
 */
public final class de {

    public static class d {
        public final NotificationCompat.Builder builder;

        public d(Context context, String channelId) {
            builder = new NotificationCompat.Builder(context, channelId);
        }

        /** Small icon. */
        public d d(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        /** Title. */
        public d c(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** Text. */
        public d b(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        public d a(e style) {
            builder.setStyle(style.style);
            return this;
        }

        /** Auto-cancel. */
        public d a(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** Channel id. */
        public d a(String channelId) {
            builder.setChannelId(channelId);
            return this;
        }

        /** Content intent. */
        public d a(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** Defaults: sound, vibration, lights. */
        public d b(int defaults) {
            builder.setDefaults(defaults);
            return this;
        }

        public Notification a() {
            return builder.build();
        }
    }

    public static class e {
        public final NotificationCompat.Style style;

        e(NotificationCompat.Style style) {
            this.style = style;
        }
    }

    /** Big text style. */
    public static class c extends e {
        public c() {
            super(new NotificationCompat.BigTextStyle());
        }

        public c a(CharSequence text) {
            ((NotificationCompat.BigTextStyle) style).bigText(text);
            return this;
        }
    }

    /** Big picture style. */
    public static class b extends e {
        public b() {
            super(new NotificationCompat.BigPictureStyle());
        }

        public b b(Bitmap picture) {
            ((NotificationCompat.BigPictureStyle) style).bigPicture(picture);
            return this;
        }
    }
}
