/*
 * Robolectric tests for the half-screen video hub, reached from the home screen's button before
 * each test with the local API server running. tab selects a bottom-navigation item and returns
 * the fragment shown in the frame; video builds an item with the single tag 21, Funny, whose url
 * points at the server's half video; detail opens the detail screen for it. The tests cover the
 * four tabs, paging and opening in the latest tab, search counts, ads, download and history on the
 * detail screen, the update link and a category list, and image tag types with their error and
 * offline paths.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.BottomNavigationHalfVideo;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoCategoryActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HalfVideoDetailActivity;
import com.LanvaTix.PunjabiVideoStatus.HalfScreenVideo.Activity.HistoryActivityHalfVideo;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiUrls;
import unnamed.FullVideoItem;
import unnamed.HomeFragment;
import unnamed.ImageCategoryFragment;
import unnamed.PagedFragment;
import unnamed.PrefUtils;
import unnamed.ProgressTask;
import unnamed.VideoItem;
import unnamed.VideoListFragment;

@RunWith(RobolectricTestRunner.class)
public class HalfVideoTest {
    BottomNavigationHalfVideo hub;

    @Before
    public void setUp() throws Exception {
        Api.start();
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        home.findViewById(R.id.btn_half_videos).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(BottomNavigationHalfVideo.class.getName(), intent.getComponent().getClassName());
        hub = Robolectric.buildActivity(BottomNavigationHalfVideo.class, intent).setup().get();
    }

    /**
     * Idling lets the fragment transaction from the selection finish before the frame is read.
     */
    Fragment tab(int id) {
        hub.navigation.setSelectedItemId(id);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return hub.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    static VideoItem video(String id, String title) throws Exception {
        // Every item shares tag 21 and the same half-video url, so only id and title tell them
        // apart.
        return FullVideoItem.parse(new JSONObject("{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"url\":\"" + Api.server.baseUrl()
                + "/files/half1.mp4\",\"views\":\"1\",\"downloads\":\"1\",\"created_date\":\"d\",\"modified_date\":\"d\",\"status\":\"1\","
                + "\"tag_arr\":[{\"id\":\"21\",\"name\":\"Funny\",\"type\":\"2\",\"type_text\":\"t\"}]}"), new VideoItem());
    }

    static HalfVideoDetailActivity detail(VideoItem video) {
        return Robolectric.buildActivity(HalfVideoDetailActivity.class, new Intent().putExtra("LatestHalfVideoBean", video)).setup().get();
    }

    @Test
    public void hubSwitchesBetweenItsFourPages() throws Exception {
        assertTrue(tab(R.id.nav_latest) instanceof PagedFragment);
        assertTrue(tab(R.id.nav_images) instanceof ImageCategoryFragment);
        assertTrue(tab(R.id.nav_me) instanceof HomeFragment);
        assertTrue(tab(R.id.nav_search) instanceof VideoListFragment);
    }

    @Test
    public void latestTabPagesScrollsToTopAndOpens() throws Exception {
        PagedFragment fragment = (PagedFragment) tab(R.id.nav_latest);
        // First page: ten items, newest first, so Full Video 12 heads the list.
        Api.waitFor(() -> !PagedFragment.items.isEmpty() && !fragment.progressDialog.isShowing());
        assertEquals(10, PagedFragment.items.size());
        assertEquals("Full Video 12", ((FullVideoItem) PagedFragment.items.get(0)).getTitle());
        RecyclerView list = fragment.recyclerView;
        // Bringing row 9, the last of the page, into view loads the next page: 12 items in all and
        // an offset of 10.
        list.scrollToPosition(9);
        Api.waitFor(() -> PagedFragment.items.size() == 12 && !fragment.progressDialog.isShowing());
        assertEquals(10, fragment.offset);

        list.scrollToPosition(11);
        // From row 11, the scroll-top button must bring row 0 back to the first visible position.
        fragment.getView().findViewById(R.id.scroll_top).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());

        // Row 1 is Full Video 11, whose first tag is 12, Sad.
        Api.tap(list, 1);
        assertTrue(FullVideoTest.logged("fs_latest_video_selected"));
        Intent detail = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals("Full Video 11", ((FullVideoItem) detail.getSerializableExtra("LatestHalfVideoBean")).getTitle());
        assertEquals("12", detail.getStringExtra("id"));
        assertEquals("Sad", detail.getStringExtra("name"));
    }

    @Test
    public void searchShowsAllForOneLetterNoneForEmptyAndFiltersLongerQueries() throws Exception {
        // The search tab is shown when the hub opens, so no tab selection is needed.
        VideoListFragment search = (VideoListFragment) hub.getSupportFragmentManager().findFragmentById(R.id.frame);
        EditText box = search.getView().findViewById(R.id.search);
        // Query i expects counts[i] rows: the empty start shows none, one letter shows all 12 even
        // when nothing matches, as "z" does, "yaar" matches two and "zzz" none. Only "zzz" shows
        // the empty view; the empty query leaves it hidden.
        String[] queries = {"", "G", "yaar", "zzz", "z"};
        int[] counts = {0, 12, 2, 0, 12};
        for (int i = 0; i < queries.length; i++) {
            // The first pass checks the load made on open, before any typing.
            if (i > 0) {
                box.setText(queries[i]);
            }
            Api.waitFor(() -> search.progressBar.getVisibility() == View.GONE);
            assertEquals(counts[i], search.recyclerView.getAdapter().getItemCount());
            assertEquals(queries[i].equals("zzz") ? View.VISIBLE : View.GONE, search.emptyView.getVisibility());
        }
        box.setText("yaar");
        // The wait on two child rows makes sure a row is laid out to click.
        Api.waitFor(() -> search.progressBar.getVisibility() == View.GONE && search.recyclerView.getChildCount() == 2);
        search.recyclerView.getChildAt(0).performClick();
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(HalfVideoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("College Yaar", ((VideoItem) detail.getSerializableExtra("LatestHalfVideoBean")).getTitle());
    }

    @Test
    public void detailRecordsHistoryShowsTheAdOnBackAndDownloads() throws Exception {
        HalfVideoDetailActivity activity = detail(video("1", "One"));
        // The ad must be loaded before back so that back shows it; closing it is expected to load
        // a second one, counted as two Loaded messages.
        Api.waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("Interstitial ad Loaded.")));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Api.waitFor(() -> ShadowLog.getLogsForTag("TAG").stream().filter(log -> log.msg.equals("Interstitial ad Loaded.")).count() == 2);
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("Interstitial ad Close.")));

        activity.findViewById(R.id.download_btn).performClick();
        Api.waitFor(() -> activity.downloadTask == null);
        // The half video served is 16000 bytes, so this checks the whole file was saved.
        assertEquals(16000, new File(ProgressTask.folder(ProgressTask.HALF_VIDEO_FOLDER), "half1.mp4").length());

        // Opening a second video adds it to the history; the history screen, reached from the Me
        // tab, must list both with the latest, Two, first.
        detail(video("2", "Two"));
        HomeFragment me = (HomeFragment) tab(R.id.nav_me);
        me.getView().findViewById(R.id.history).performClick();
        Intent intent = shadowOf(hub).getNextStartedActivity();
        HistoryActivityHalfVideo history = Robolectric.buildActivity(HistoryActivityHalfVideo.class, intent).setup().get();
        assertEquals(2, history.historyItems.size());
        Api.tap(history.list, 0);
        assertTrue(FullVideoTest.logged("hs_history_video_selected"));
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals("Two", ((VideoItem) again.getSerializableExtra("LatestHalfVideoBean")).getTitle());
        assertEquals("21", again.getStringExtra("id"));
    }

    @Test
    public void meChecksForUpdateAndCategoryListsItsTag() throws Exception {
        HomeFragment me = (HomeFragment) tab(R.id.nav_me);
        // The update button logs its event and opens this package's store page.
        me.getView().findViewById(R.id.check_update).performClick();
        assertTrue(FullVideoTest.logged("image_me_checkupdate_open"));
        assertEquals("market://details?id=com.LanvaTix.PunjabiVideoStatus", shadowOf(hub).getNextStartedActivity().getDataString());

        HalfVideoCategoryActivity category = Robolectric.buildActivity(HalfVideoCategoryActivity.class,
                new Intent().putExtra("id", "21").putExtra("name", "Funny")).setup().get();
        // Tag 21 has four videos in the server's data, each with 21 as its first tag.
        Api.waitFor(() -> category.videos.size() == 4);
        assertEquals("Funny", ((TextView) category.findViewById(R.id.title)).getText().toString());
        for (VideoItem video : category.videos) {
            assertEquals("21", video.getTags().get(0).getId());
        }
    }

    @Test
    public void imageCategoriesListTagTypesAndHandleErrorsAndOffline() throws Exception {
        ImageCategoryFragment images = (ImageCategoryFragment) tab(R.id.nav_images);
        // Two tag types arrive; the first, Festivals, shows three tags in its row.
        Api.waitFor(() -> images.recyclerView.getAdapter() != null && images.recyclerView.getChildCount() == 2);
        assertTrue(!images.progressDialog.isShowing());
        View festivals = images.recyclerView.getChildAt(0);
        assertEquals("Festivals", ((TextView) festivals.findViewById(R.id.type_name)).getText().toString());
        assertEquals(3, ((LinearLayout) festivals.findViewById(R.id.tag_row)).getChildCount());

        // A missing path makes the tag request fail, and the wait passes only once TagsCallback's
        // error path dismisses the dialog.
        PrefUtils.setValue(ApiUrls.BASE_URL_KEY, Api.server.baseUrl() + "/missing");
        images.fetchTags("");
        Api.waitFor(() -> !images.progressDialog.isShowing());
        // Offline, loadTagsIfOnline must show the connect-internet toast.
        LaunchTest.goOffline();
        images.loadTagsIfOnline("");
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    }
}
