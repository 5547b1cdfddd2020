/*
 * Robolectric tests for full-screen videos against the local API server, started before each test.
 * They check that the home list opens the tapped video with its first tag's id and name, that a
 * category lists only videos of its tag and that a failed request closes the progress dialog, the
 * rule that decides when the next page loads, and the detail screen's playback, tag line,
 * play-error handling and download.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoCategoryActivity;
import com.LanvaTix.PunjabiVideoStatus.FullScreenVIdeo.Activity.FullVideoDetailActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import unnamed.ApiUrls;
import unnamed.FullVideoItem;
import unnamed.PagedFragment;
import unnamed.PagedScrollListener;
import unnamed.PrefUtils;
import unnamed.ProgressTask;

@RunWith(RobolectricTestRunner.class)
public class FullVideoTest {

    @Before
    public void setUp() throws Exception {
        Api.start();
    }

    /**
     * Prefix match on FirebaseAnalytics log lines, as the event name starts the message.
     */
    static boolean logged(String event) {
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.startsWith(event));
    }

    /**
     * Opens the category screen for a tag id and waits until its first page has arrived: the
     * shared static item list is filled and the progress dialog is closed.
     */
    static PagedFragment category(String id) throws Exception {
        Intent intent = new Intent().putExtra("id", id).putExtra("name", "Bhangra");
        FullVideoCategoryActivity activity = Robolectric.buildActivity(FullVideoCategoryActivity.class, intent).setup().get();
        assertEquals("Bhangra", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        PagedFragment fragment = (PagedFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        Api.waitFor(() -> !PagedFragment.items.isEmpty() && !fragment.progressDialog.isShowing());
        return fragment;
    }

    @Test
    public void homeListsFullVideosAndOpensTheTappedOne() throws Exception {
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        // Both ten items and a laid-out row are needed, because tap looks the row up among the
        // views on screen.
        Api.waitFor(() -> home.videoItems.size() == 10 && home.videoList.getChildCount() > 0);
        Api.tap(home.videoList, 0);
        assertTrue(logged("fs_video_selected_first"));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(FullVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Full Video 1", ((FullVideoItem) detail.getSerializableExtra("LatestHalfVideoBean")).getTitle());
        // id and name come from the video's first tag, here 11 and Bhangra.
        assertEquals("11", detail.getStringExtra("id"));
        assertEquals("Bhangra", detail.getStringExtra("name"));
        assertEquals("0", detail.getStringExtra("notification"));
    }

    @Test
    public void categoryListsOnlyItsTagAndAFailedRequestDismissesTheDialog() throws Exception {
        PagedFragment fragment = category("11");
        // Tag 11 has four videos in the server's data, and each must carry 11 as its first tag.
        assertEquals(4, PagedFragment.items.size());
        for (Object video : PagedFragment.items) {
            assertEquals("11", ((FullVideoItem) video).getTags().get(0).getId());
        }

        // A base URL ending in a missing path makes the next page request fail; the wait then
        // passes only if the error path closes the dialog.
        PrefUtils.setValue(ApiUrls.BASE_URL_KEY, Api.server.baseUrl() + "/missing");
        PagedFragment.loadPage(fragment, "", 0);
        Api.waitFor(() -> !fragment.progressDialog.isShowing());
    }

    @Test
    public void pagingRuleLoadsTheNextPageOnlyWhenMoreRemainAndNotTwice() throws Exception {
        PagedFragment fragment = category("11");
        PagedScrollListener listener = new PagedScrollListener(fragment, fragment.layoutManager);
        // With four items loaded, a limit of 4 leaves the offset at 0, a limit of 5 loads the next
        // page and moves the offset by one page of 10, and canLoadMore is then false so a repeat
        // scroll leaves the offset at 10.
        fragment.nextLimit = "4";
        listener.onScrolled(0, 1, fragment.recyclerView);
        assertEquals(0, fragment.offset);
        fragment.nextLimit = "5";
        listener.onScrolled(0, 1, fragment.recyclerView);
        assertEquals(10, fragment.offset);
        assertFalse(fragment.canLoadMore);
        listener.onScrolled(0, 1, fragment.recyclerView);
        assertEquals(10, fragment.offset);
        Api.waitFor(() -> !fragment.progressDialog.isShowing());
    }

    @Test
    public void detailPlaysShowsTagsHandlesPlayErrorsAndDownloads() throws Exception {
        // Two tags and a url on the test server, so the tag line and the download can both be
        // checked.
        FullVideoItem video = FullVideoItem.parse(new org.json.JSONObject(
                "{\"id\":\"1\",\"title\":\"Clip\",\"url\":\"" + Api.server.baseUrl() + "/files/full1.mp4\",\"views\":\"1\",\"downloads\":\"1\","
                        + "\"created_date\":\"d\",\"modified_date\":\"d\",\"status\":\"1\",\"tag_arr\":[{\"id\":\"11\",\"name\":\"Bhangra\",\"type\":\"1\",\"type_text\":\"t\"},"
                        + "{\"id\":\"12\",\"name\":\"Sad\",\"type\":\"1\",\"type_text\":\"t\"}]}"), new FullVideoItem());
        FullVideoDetailActivity activity = Robolectric.buildActivity(FullVideoDetailActivity.class,
                new Intent().putExtra("LatestHalfVideoBean", video)).setup().get();
        ShadowVideoView player = Shadow.extract(activity.videoView);
        assertEquals(video.getUrl(), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertEquals("Clip", ((TextView) activity.findViewById(R.id.video_title)).getText().toString());
        // Tag names are joined with a comma and a space.
        assertEquals("Bhangra, Sad", ((TextView) activity.findViewById(R.id.video_tags)).getText().toString());

        // A play error must show a toast and bring back the thumbnail and play button while hiding
        // the progress view.
        player.getOnErrorListener().onError(null, 1, 0);
        assertEquals("Failed to play video", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.thumbnail.getVisibility());
        assertEquals(View.VISIBLE, activity.playButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.progressView.getVisibility());

        activity.findViewById(R.id.download_btn).performClick();
        // downloadTask is null again once the download ends; the saved file must then match the
        // served file byte for byte.
        Api.waitFor(() -> activity.downloadTask == null);
        assertEquals(100, activity.downloadProgress.getProgress());
        File file = new File(ProgressTask.folder(ProgressTask.FULL_VIDEO_FOLDER), "full1.mp4");
        assertTrue(java.util.Arrays.equals(Files.readAllBytes(new File("stubs/files/full1.mp4").toPath()), Files.readAllBytes(file.toPath())));
    }
}
