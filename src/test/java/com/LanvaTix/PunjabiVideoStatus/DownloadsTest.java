/*
 * Robolectric tests for the downloads screens. Each test starts with copies of one PNG from the
 * stubs folder placed as a half-screen video, a full-screen video and two images in the download
 * folders, so the lists hold 1, 1 and 2 rows. The tests go from the home screen's My Videos button
 * through the storage request into the three download tabs, then drive the downloaded-video
 * player, its delete dialog, and the image and video viewers, checking the intents they start,
 * their dialogs, log lines and orientation.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentPagerAdapter;

import com.LanvaTix.PunjabiVideoStatus.InstaSaver.ShowImages;
import com.LanvaTix.PunjabiVideoStatus.InstaSaver.ShowVideo;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.HalfScreenFragment;
import unnamed.ProgressTask;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    File half, full, image1, image2;

    /**
     * The file's bytes are never checked, only its name, folder and existence, so one PNG serves
     * for videos and images alike.
     */
    static File place(String folder, String name) throws Exception {
        File file = new File(ProgressTask.folder(folder), name);
        file.getParentFile().mkdirs();
        // Files.copy without options throws if the target exists already.
        Files.copy(new File("stubs/files/app1.png").toPath(), file.toPath());
        return file;
    }

    @Before
    public void setUp() throws Exception {
        half = place(ProgressTask.HALF_VIDEO_FOLDER, "half1.mp4");
        full = place(ProgressTask.FULL_VIDEO_FOLDER, "full1.mp4");
        image1 = place(ProgressTask.IMAGE_FOLDER, "a.png");
        image2 = place(ProgressTask.IMAGE_FOLDER, "b.png");
    }

    /**
     * Exact match on a message under the log tag "TAG", unlike FullVideoTest.logged, which matches
     * a prefix under FirebaseAnalytics.
     */
    static boolean logged(String message) {
        return ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void myVideosAsksForStorageThenOpensTheThreeTabs() {
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        home.findViewById(R.id.btn_my_videos).performClick();
        // Without storage permission the click only asks for it, with request code 110, which
        // Robolectric records as a started permission activity.
        assertEquals(110, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivity().getAction());

        // With both permissions granted, the same click logs its event and starts the downloads
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        home.findViewById(R.id.btn_my_videos).performClick();
        assertTrue(FullVideoTest.logged("myvideo_selected"));
        Intent intent = shadowOf(home).getNextStartedActivity();
        ActivityController<MyDownloadActivity> controller = Robolectric.buildActivity(MyDownloadActivity.class, intent).setup();
        MyDownloadActivity downloads = controller.get();
        assertEquals("MY DOWNLOADS", downloads.getSupportActionBar().getTitle().toString());
        String[] titles = {"Half Screen", "Full Screen", "Image Status"};
        Class<?>[] opens = {DownLoadedStatusVideoActivity.class, ShowVideo.class, ShowImages.class};
        int[] counts = {1, 1, 2};
        // For each tab: select it, run pending fragment work, compare the row count with the
        // placed files, and check which screen a tap on the first row opens.
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], downloads.tabs.getTabAt(i).getText().toString());
            downloads.viewPager.setCurrentItem(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            HalfScreenFragment tab = (HalfScreenFragment) ((FragmentPagerAdapter) downloads.viewPager.getAdapter()).getItem(i);
            ListView list = tab.getView().findViewById(R.id.listView);
            assertEquals(counts[i], list.getAdapter().getCount());
            list.performItemClick(null, 0, 0);
            assertEquals(opens[i].getName(), shadowOf(downloads).getNextStartedActivity().getComponent().getClassName());
        }
        downloads.viewPager.setCurrentItem(0);
        // Pausing, deleting the only half video and resuming shows that the first tab rereads its
        // folder on resume, leaving it empty.
        controller.pause();
        half.delete();
        controller.resume();
        HalfScreenFragment first = (HalfScreenFragment) ((FragmentPagerAdapter) downloads.viewPager.getAdapter()).getItem(0);
        assertEquals(View.VISIBLE, first.getView().findViewById(R.id.empty_view).getVisibility());
        assertTrue(downloads.onSupportNavigateUp());
        assertTrue(downloads.isFinishing());
    }

    /**
     * The player gets the half video as a file Uri string in the SongUrl extra.
     */
    ActivityController<DownLoadedStatusVideoActivity> player() {
        return Robolectric.buildActivity(DownLoadedStatusVideoActivity.class,
                new Intent().putExtra("SongUrl", Uri.fromFile(half).toString())).setup();
    }

    @Test
    public void playerPlaysSharesRatesRotatesAndShowsItsAds() {
        ActivityController<DownLoadedStatusVideoActivity> controller = player();
        DownLoadedStatusVideoActivity activity = controller.get();
        ShadowVideoView video = Shadow.extract(activity.vdView);
        assertEquals(Uri.fromFile(half).toString(), video.getVideoURIString());
        assertTrue(FullVideoTest.logged("Open_hs_downlodedVideo"));
        assertNotNull(activity.img_logo.getDrawable());
        assertEquals(3, activity.hscrollContainer.getChildCount());

        activity.share.performClick();
        // Sharing starts a chooser, so the send intent is its EXTRA_INTENT; its stream is expected
        // to be a content Uri, not the file Uri.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // The rating dialog opens twice: Later must only close it, and Rate now must open the
        // store page for this package.
        activity.rateApp.performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.txtLater).performClick();
        assertFalse(rate.isShowing());
        activity.rateApp.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtRateNow).performClick();
        assertEquals("market://details?id=com.LanvaTix.PunjabiVideoStatus", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.img_logo.performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity().getData());

        // The rotate control is the frame's second child.
        TextView rotate = (TextView) activity.frame.getChildAt(1);
        assertEquals("Rotate", rotate.getText().toString());
        rotate.performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // New qualifiers plus configurationChange simulate turning the device; in landscape the
        // toolbar is hidden.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        assertEquals(View.GONE, activity.toolbar.getVisibility());
        // In landscape, back only asks for portrait and keeps the screen; in portrait, back
        // finishes it and the interstitial close is logged.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        RuntimeEnvironment.setQualifiers("+port");
        controller.configurationChange();
        assertEquals(View.VISIBLE, activity.toolbar.getVisibility());
        // Idling runs queued main-thread work before the final back press.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.onBackPressed();
        assertTrue(logged("Interstitial ad Close."));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteAsksAndOnlyYesDeletes() {
        DownLoadedStatusVideoActivity activity = player().get();
        activity.delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
        assertTrue(half.exists());
        assertFalse(activity.isFinishing());
        activity.delete.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
        assertFalse(half.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showImagesSwipesWithItsTitleAndShowVideoEndsWithItsAd() {
        // Opened at the second of two images the title reads 2/2; moving to the first changes it
        // to 1/2 and sets imagePath to a.png, so the list puts a.png before b.png.
        ShowImages images = Robolectric.buildActivity(ShowImages.class, new Intent().putExtra("position", 1)).setup().get();
        Toolbar toolbar = images.toolbar;
        assertEquals("2/2", toolbar.getTitle().toString());
        images.viewPager.setCurrentItem(0);
        assertEquals("1/2", toolbar.getTitle().toString());
        assertEquals(image1.getAbsolutePath(), images.imagePath);

        // ShowVideo takes a plain path and must give the player its file Uri.
        ShowVideo video = Robolectric.buildActivity(ShowVideo.class, new Intent().putExtra("videoPath", full.getAbsolutePath())).setup().get();
        assertEquals(Uri.fromFile(full).toString(), ((ShadowVideoView) Shadow.extract(video.videoView)).getVideoURIString());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        video.onBackPressed();
        assertTrue(logged("Interstitial ad Close."));
        assertTrue(video.isFinishing());
    }
}
