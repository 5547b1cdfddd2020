/*
 * Tests send push messages of types 1 to 4 to FIRMessagingService and check both the notification
 * it posts and the intent that notification opens. setUp starts Api and caches the
 * NotificationManager. push builds the message, starts the service with it, waits for the
 * notification count to grow, and checks the fields all types share plus either a picture or big
 * text. It returns the last intent saved in the content PendingIntent, and each test then checks
 * which activity that intent names and which extras it carries.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoCategoryActivity;
import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoCategoryActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoDetailActivity;
import com.LanvaTix.PunjabiVideoStatus.Utils.FIRMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FullVideoItem;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * A JSON video record with a single tag; the type-3 test sends it as video_details and expects
     * its title and the tag's id 11 and name Bhangra in the opened intent.
     */
    static final String VIDEO = "{\"id\":\"7\",\"title\":\"Pushed\",\"url\":\"u\",\"views\":\"1\",\"downloads\":\"1\",\"created_date\":\"d\","
            + "\"modified_date\":\"d\",\"status\":\"1\",\"tag_arr\":[{\"id\":\"11\",\"name\":\"Bhangra\",\"type\":\"1\",\"type_text\":\"t\"}]}";
    NotificationManager manager;

    @Before
    public void setUp() throws Exception {
        Api.start();
        manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Delivers a message with the given data; returns its notification and the intent it opens.
     */
    Intent push(String type, String... data) throws Exception {
        // Every message carries the same title, message and notification flag. Extra arguments are
        // read as key-value pairs, so push("2", "video_type", "1") sets video_type to "1", and an
        // odd count would throw on the missing value.
        Intent message = new Intent().putExtra("type", type).putExtra("title", "Hello").putExtra("message", "New status").putExtra("notification", "1");
        for (int i = 0; i < data.length; i += 2) {
            message.putExtra(data[i], data[i + 1]);
        }
        // The count before delivery is the index the new notification will take, because the list
        // is read by index once it has grown.
        int before = shadowOf(manager).getAllNotifications().size();
        // The service is created and given one start command with the message as its intent.
        Robolectric.buildService(FIRMessagingService.class, message).create().startCommand(0, 1);
        Api.waitFor(() -> shadowOf(manager).getAllNotifications().size() > before);
        Notification notification = shadowOf(manager).getAllNotifications().get(before);
        // Every type must post on this channel, with the app logo as the small icon, the sent
        // title and text, and auto-cancel set.
        assertEquals("Punjabi Video Statuschannel_01", notification.getChannelId());
        assertEquals(R.drawable.app_logo, notification.getSmallIcon().getResId());
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New status", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        // A type-3 message must carry a picture in its extras; any other type must show the
        // message as big text instead.
        if (type.equals("3")) {
            assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));
        } else {
            assertEquals("New status", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        }
        // The content PendingIntent can save a stack of intents; the last one names the screen a
        // tap lands on.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        return intents[intents.length - 1];
    }

    @Test
    public void typeOneOpensTheApp() throws Exception {
        assertEquals(FirstScreenActivity.class.getName(), push("1").getComponent().getClassName());
    }

    @Test
    public void typeTwoOpensTheTagOfTheVideoType() throws Exception {
        // A video_type of "1" routes to the full-screen category screen and "0" to the half-screen
        // one; the tag's id and name and the notification flag are copied into the intent extras.
        String tag = "{\"id\":\"21\",\"name\":\"Funny\"}";
        Intent full = push("2", "video_type", "1", "tag_details", tag);
        assertEquals(FullVideoCategoryActivity.class.getName(), full.getComponent().getClassName());
        Intent half = push("2", "video_type", "0", "tag_details", tag);
        assertEquals(HalfVideoCategoryActivity.class.getName(), half.getComponent().getClassName());
        assertEquals("21", half.getStringExtra("id"));
        assertEquals("Funny", half.getStringExtra("name"));
        assertEquals("1", half.getStringExtra("notification"));
    }

    @Test
    public void typeThreeOpensTheVideoWithItsPicture() throws Exception {
        // The picture URL is built from the Api server's base URL.
        String image = Api.server.baseUrl() + "/files/full1.mp4.jpg";
        Intent full = push("3", "video_type", "1", "video_details", VIDEO, "image", image);
        assertEquals(FullVideoDetailActivity.class.getName(), full.getComponent().getClassName());
        Intent half = push("3", "video_type", "0", "video_details", VIDEO, "image", image);
        assertEquals(HalfVideoDetailActivity.class.getName(), half.getComponent().getClassName());
        // The half-screen detail intent carries the parsed video as a FullVideoItem under
        // LatestHalfVideoBean, plus the id and name of the tag from VIDEO.
        assertEquals("Pushed", ((FullVideoItem) half.getSerializableExtra("LatestHalfVideoBean")).getTitle());
        assertEquals("11", half.getStringExtra("id"));
        assertEquals("Bhangra", half.getStringExtra("name"));
    }

    @Test
    public void typeFourShowsTheMessageInADialogScreen() throws Exception {
        // A type-4 message opens DialogActivity, which shows the same title and message and
        // finishes when its close button is tapped.
        Intent intent = push("4");
        assertEquals(DialogActivity.class.getName(), intent.getComponent().getClassName());
        DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class, intent).setup().get();
        assertEquals("Hello", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals("New status", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.close_btn).performClick();
        assertTrue(dialog.isFinishing());
    }
}
