/*
 * Turns Firebase data messages into system notifications. onMessageReceived passes the data map to
 * showNotification, which copies it into a Bundle, chooses a target screen by the integer "type"
 * field, wraps that screen's intent in a PendingIntent built by a TaskStackBuilder, and posts a
 * notification whose expanded style depends on the type. Type "3" messages also download an image
 * over HTTP before posting. Any exception thrown along the way is caught in onMessageReceived and
 * printed, so a malformed message yields no notification instead of stopping the service. The
 * static counter supplies both PendingIntent request codes and notification ids.
 */
package com.LanvaTix.PunjabiVideoStatus.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.LanvaTix.PunjabiVideoStatus.DialogActivity;
import com.LanvaTix.PunjabiVideoStatus.FirstScreenActivity;
import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoCategoryActivity;
import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.BottomNavigationHalfVideo;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoCategoryActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoDetailActivity;
import com.LanvaTix.PunjabiVideoStatus.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FullTagItem;
import unnamed.FullVideoItem;
import unnamed.TagItem;
import unnamed.VideoItem;

public class FIRMessagingService extends FirebaseMessagingService {

    /**
     * Static, so numbering continues across messages; each message bumps it twice, once for the
     * request code and once for the notification id. Starting from 1, the first message uses 2 for
     * its PendingIntent and 3 for its notification.
     */
    public static int notificationCounter = 1;
    public Handler handler;
    public TaskStackBuilder stackBuilder;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * When true, the target intent is still built, but no notification is posted.
     */
    public boolean suppressed = false;

    public final void showNotification(Map<String, String> data) {
        // A distinct request code per message matters because PendingIntents with equal request
        // codes and matching intents are shared, and FLAG_UPDATE_CURRENT would overwrite the
        // extras of earlier notifications.
        int notificationId = ++notificationCounter;
        Bundle bundle = new Bundle();
        Set<String> keys = data.keySet();
        // Each data entry is logged and copied as a string extra under its own key.
        for (String key : keys) {
            Log.e(key, data.get(key));
            bundle.putString(key, data.get(key));
        }

        prefs = getSharedPreferences("UPDATE_INSTANCE", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        PendingIntent pendingIntent = null;
        Intent changeIntent = new Intent(getApplicationContext(), BottomNavigationHalfVideo.class);
        changeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // "type" must be a numeric string; a missing or non-numeric value throws
        // NumberFormatException, which is caught in onMessageReceived.
        int type = Integer.parseInt(bundle.getString("type"));


        // 1 opens the first screen, 2 a category, 3 a video detail, 4 a dialog with the whole
        // payload; any other number leaves pendingIntent null, so the notification gets no tap
        // action.
        switch (type) {
            case 1:
                Intent notificationIntent = new Intent(getApplicationContext(), FirstScreenActivity.class);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(notificationIntent);
                pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;

            case 2:
                //Category Open
                Intent categoryIntent = null;

                // video_type "1" selects the full-screen activity; any other value selects the
                // half-screen one. tag_details must be a JSON object with "id" and "name".
                if (bundle.getString("video_type").equals("1")) {
                    categoryIntent = new Intent(getApplicationContext(), FullVideoCategoryActivity.class);
                    try {
                        JSONObject object = new JSONObject(bundle.getString("tag_details"));
                        categoryIntent.putExtra("id", object.getString("id"));
                        categoryIntent.putExtra("name", object.getString("name"));
                        categoryIntent.putExtra("notification", bundle.getString("notification"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    categoryIntent = new Intent(getApplicationContext(), HalfVideoCategoryActivity.class);
                    try {
                        JSONObject object = new JSONObject(bundle.getString("tag_details"));
                        categoryIntent.putExtra("id", object.getString("id"));
                        categoryIntent.putExtra("name", object.getString("name"));
                        categoryIntent.putExtra("notification", bundle.getString("notification"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }


                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(categoryIntent);
                pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 3:
                VideoItem halfvideoBean = null;
                FullVideoItem fvideoBean = null;
                Intent intent = null;
                if (bundle.getString("video_type").equals("1")) {

                    try {
                        JSONObject videoObj = new JSONObject(bundle.getString("video_details"));
                        fvideoBean = new FullVideoItem();
                        fvideoBean.setId(videoObj.getString("id"));
                        fvideoBean.setTitle(videoObj.getString("title"));
                        fvideoBean.setUrl(videoObj.getString("url"));
                        // The thumbnail address is the video URL with ".jpg" appended, so
                        // "clip.mp4" becomes "clip.mp4.jpg".
                        fvideoBean.setThumbUrl(videoObj.getString("url") + ".jpg");
                        fvideoBean.setViews(videoObj.getString("views"));
                        fvideoBean.setDownloads(videoObj.getString("downloads"));
                        fvideoBean.setCreatedDate(videoObj.getString("created_date"));
                        fvideoBean.setModifiedDate(videoObj.getString("modified_date"));
                        fvideoBean.setStatus(videoObj.getString("status"));
                        // Wraps the raw tag array text in an object, so [...] is stored as
                        // {"tag_arr":[...]}.
                        fvideoBean.setTagJson("{\"tag_arr\":" + videoObj.getString("tag_arr") + "}");
                        JSONArray tagsArray = videoObj.getJSONArray("tag_arr");
                        ArrayList<FullTagItem> fulltagList = new ArrayList<FullTagItem>();
                        for (int i = 0; i < tagsArray.length(); i++) {
                            JSONObject tagObj = tagsArray.getJSONObject(i);
                            FullTagItem tag = new FullTagItem();
                            tag.setId(tagObj.getString("id"));
                            tag.setName(tagObj.getString("name"));
                            tag.setType(tagObj.getString("type"));
                            tag.setTypeText(tagObj.getString("type_text"));
                            fulltagList.add(tag);
                        }
                        fvideoBean.setTags(fulltagList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent = new Intent(getApplicationContext(), FullVideoDetailActivity.class);
                    intent.putExtra("LatestHalfVideoBean", fvideoBean);
                    // Passes the first tag's id and name, so the message must carry at least one
                    // tag.
                    intent.putExtra("id", fvideoBean.getTags().get(0).getId());
                    intent.putExtra("name", fvideoBean.getTags().get(0).getName());

                } else {
                    try {
                        JSONObject videoObj = new JSONObject(bundle.getString("video_details"));
                        halfvideoBean = new VideoItem();
                        halfvideoBean.setId(videoObj.getString("id"));
                        halfvideoBean.setTitle(videoObj.getString("title"));
                        halfvideoBean.setUrl(videoObj.getString("url"));
                        halfvideoBean.setThumbUrl(videoObj.getString("url") + ".jpg");
                        halfvideoBean.setViews(videoObj.getString("views"));
                        halfvideoBean.setDownloads(videoObj.getString("downloads"));
                        halfvideoBean.setCreatedDate(videoObj.getString("created_date"));
                        halfvideoBean.setModifiedDate(videoObj.getString("modified_date"));
                        halfvideoBean.setStatus(videoObj.getString("status"));
                        halfvideoBean.setTagJson("{\"tag_arr\":" + videoObj.getString("tag_arr") + "}");
                        JSONArray tagsArray = videoObj.getJSONArray("tag_arr");
                        ArrayList<TagItem> halftagList = new ArrayList<TagItem>();
                        for (int i = 0; i < tagsArray.length(); i++) {
                            JSONObject tagObj = tagsArray.getJSONObject(i);
                            TagItem tag = new TagItem();
                            tag.setId(tagObj.getString("id"));
                            tag.setName(tagObj.getString("name"));
                            tag.setType(tagObj.getString("type"));
                            tag.setTypeText(tagObj.getString("type_text"));
                            halftagList.add(tag);
                        }
                        halfvideoBean.setTags(halftagList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    intent = new Intent(getApplicationContext(), HalfVideoDetailActivity.class);
                    intent.putExtra("LatestHalfVideoBean", halfvideoBean);
                    intent.putExtra("id", halfvideoBean.getTags().get(0).getId());
                    intent.putExtra("name", halfvideoBean.getTags().get(0).getName());
                }
                // Both detail screens receive the "notification" value from the payload.
                intent.putExtra("notification", bundle.getString("notification"));
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(intent);
                pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
            case 4:
                Intent dialogIntent = new Intent(getApplicationContext(), DialogActivity.class);
                // Gives the dialog every payload field as an extra, so it reads title, message and
                // any other keys itself.
                dialogIntent.putExtras(bundle);
                stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(dialogIntent);
                pendingIntent = stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT);
                break;
        }


        if (!suppressed) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            NotificationCompat.Builder notificationBuilder;
            // The channel id is the app name followed by "channel_01", and the channel name is the
            // app name alone.
            String NOTIFICATION_CHANNEL_ID = getString(R.string.app_name )+ "channel_01";
            String NOTIFICATION_CHANNEL_NAME = getString(R.string.app_name );
            // Notification channels exist only from Android O; creating the channel again with the
            // same id on each message does not add a second channel.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_HIGH;
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME, importance);
                notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
                notificationManager.createNotificationChannel(notificationChannel);
            }else{
                notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

            }

            // Video notifications carry an image shown in the expanded view
            NotificationCompat.Style style = null;
            // Compares the raw "type" string again here, so only exactly "3" gets the picture
            // treatment.
            if (bundle.getString("type").equals("3")) {
                notificationBuilder.setSmallIcon(R.drawable.app_logo);
                notificationBuilder.setContentTitle(bundle.getString("title"));
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(bundle.getString("message").toString());
                // The later setStyle call replaces this, so type 3 notifications end up with the
                // picture style.
                notificationBuilder.setStyle(bigTextStyle);
                NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
                // Downloads on the calling thread before posting; a failed download gives a null
                // bitmap and the notification is still posted.
                bigPictureStyle.bigPicture(downloadBitmap(bundle.getString("image")));
                style = bigPictureStyle;
            } else {
                notificationBuilder.setSmallIcon(R.drawable.app_logo);
                notificationBuilder.setContentTitle(bundle.getString("title"));
                NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
                bigTextStyle.bigText(bundle.getString("message").toString());
                style = bigTextStyle;
            }

            notificationBuilder.setStyle(style);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
            notificationBuilder.setContentText(bundle.getString("message"));

            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
            // Pre-increment gives every message a new id, so each one adds a notification instead
            // of replacing the previous one.
            notificationManager.notify(++notificationCounter, notificationBuilder.build());

        }
    }

    /**
     * Only spaces are escaped (to %20) before the URL is built. Any IOException, including a bad
     * URL, returns null; decodeStream may also return null for data that is not an image.
     */
    public final Bitmap downloadBitmap(String url) {

        try {
            URL ur = new URL(url.replace(" ", "%20"));

            HttpURLConnection connection = (HttpURLConnection) ur.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap myBitmap = BitmapFactory.decodeStream(input);
            input.close();
            connection.disconnect();
            return myBitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        try {
            // The catch-all covers parse errors, JSON access on missing fields, and the failed
            // download.
            showNotification(remoteMessage.getData());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopForeground(true);
    }

}
