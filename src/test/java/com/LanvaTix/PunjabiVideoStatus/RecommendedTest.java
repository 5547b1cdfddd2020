/*
 * Tests cover the recommended-apps screen opened from the home screen, its daily cache of the
 * server response in LocalDb, the upgrade dialog driven by App_Version, and the exit screen
 * reached by pressing back on the home screen. open starts RecommendedApp from the intent the home
 * screen's button fires. today returns the date string the activity itself produces, so stored
 * rows can be compared with it or rewritten in the same form. The tests use their own LocalDb
 * handle to seed, backdate or clear the rows the activity reads between opens.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppItem;
import unnamed.CachedResponse;
import unnamed.LocalDb;
import unnamed.PrefKeys;
import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class RecommendedTest {
    /**
     * One app named Cached at version 1.0; tests write it into the cache to tell cached results
     * apart from fetched ones, whose first app is Status Saver and whose version is 2.3.
     */
    static final String CACHED = "{\"App_Version\":\"1.0\",\"RecomendedApps\":[{\"name\":\"Cached\",\"icon\":\"x\",\"link\":\"market://details?id=c\",\"type\":\"app\"}]}";

    LocalDb db;

    @Before
    public void setUp() throws Exception {
        Api.start();
        db = new LocalDb(RuntimeEnvironment.getApplication());
    }

    RecommendedApp open() {
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        home.findViewById(R.id.btn_recommended).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RecommendedApp.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RecommendedApp.class, intent).setup().get();
    }

    /**
     * Uses the activity's own formatter, so the result matches the date the activity stores.
     */
    static String today(RecommendedApp activity) {
        return activity.formatCurrentDate();
    }

    @Test
    public void fetchesShowsCachesAndOffersTheUpgrade() throws Exception {
        RecommendedApp activity = open();
        // While the fetch runs, the progress dialog's inner dialog is among the shown dialogs;
        // once the list adapter is set, that dialog must be hidden.
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.getProgressDialog().dialog));
        Api.waitFor(() -> activity.listView.getAdapter() != null);
        assertFalse(activity.getProgressDialog().isShowing());

        ListAdapter adapter = activity.listView.getAdapter();
        // The fetch yields three apps, each with a count from 3 to 5 inclusive.
        assertEquals(3, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            int count = ((AppItem) adapter.getItem(i)).getCount();
            assertTrue(count >= 3 && count <= 5);
        }
        // Row 0 is built straight from the adapter; its icon is loaded later, so the test waits
        // for a drawable before tapping, and the tap opens the app's market link.
        View row = adapter.getView(0, null, activity.listView);
        assertEquals("Status Saver", ((TextView) row.findViewById(R.id.app_name)).getText().toString());
        ImageView icon = row.findViewById(R.id.app_icon);
        Api.waitFor(() -> icon.getDrawable() != null);
        row.performClick();
        assertEquals("market://details?id=com.example.statussaver", shadowOf(activity).getNextStartedActivity().getDataString());

        // A successful fetch leaves exactly one cached row, dated today.
        List<CachedResponse> rows = db.getResponses();
        assertEquals(1, rows.size());
        assertEquals(today(activity), rows.get(0).getDate());

        // The fetched version 2.3 brings up the upgrade dialog; OK opens the app's own market page
        // and dismisses the dialog.
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        upgrade.findViewById(R.id.txtOK).performClick();
        assertEquals("market://details?id=com.LanvaTix.PunjabiVideoStatus", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(upgrade.isShowing());

        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cacheIsUsedTheSameDayRefetchedWhenOlderAndOfflineAsItIs() throws Exception {
        RecommendedApp probe = open();
        Api.waitFor(() -> probe.listView.getAdapter() != null);
        // Rewriting the single row with today's date and CACHED makes the next open use the cache:
        // no progress dialog is created and the first app is Cached.
        db.updateResponse(db.getResponses().get(0).getId(), today(probe), CACHED);

        RecommendedApp sameDay = open();
        assertNull(sameDay.getProgressDialog());
        assertEquals("Cached", ((AppItem) sameDay.listView.getAdapter().getItem(0)).getName());

        // With the row backdated and the network gone, the old cache is still shown unchanged
        // instead of being dropped.
        db.updateResponse(db.getResponses().get(0).getId(), "01-Jan-2020", CACHED);
        LaunchTest.goOffline();
        RecommendedApp offline = open();
        assertEquals("Cached", ((AppItem) offline.listView.getAdapter().getItem(0)).getName());
        // With the responses table emptied and the network still gone, the screen only shows a
        // toast and sets no adapter.
        db.getWritableDatabase().delete("responses", null, null);
        RecommendedApp none = open();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(none.listView.getAdapter());
    }

    @Test
    public void olderCacheIsFetchedAgainIntoTheSameRow() throws Exception {
        // A backdated row is fetched again and updated in place: there is still one row, now dated
        // today and holding the fetched version 2.3.
        db.insertResponse("01-Jan-2020", CACHED);
        RecommendedApp activity = open();
        assertNotNull(activity.getProgressDialog());
        Api.waitFor(() -> activity.listView.getAdapter() != null);
        List<CachedResponse> rows = db.getResponses();
        assertEquals(1, rows.size());
        assertEquals(today(activity), rows.get(0).getDate());
        assertEquals("2.3", new JSONObject(rows.get(0).getJson()).getString("App_Version"));
    }

    @Test
    public void upgradeDialogOnlyAboveTwoPointTwoAndRemindLaterDismisses() throws Exception {
        // Seeding today's cache keeps open from fetching, so any dialog that appears can only come
        // from the direct parse calls below.
        db.insertResponse(new RecommendedApp().formatCurrentDate(), CACHED);
        RecommendedApp activity = open();
        // Version 2.2 shows no dialog and 2.3 does, so 2.2 is not above the threshold; Remind
        // Later then closes the dialog without starting anything.
        activity.parseRecommendations(new JSONObject(CACHED).put("App_Version", "2.2"));
        assertNull(ShadowDialog.getLatestDialog());
        activity.parseRecommendations(new JSONObject(CACHED).put("App_Version", "2.3"));
        Dialog upgrade = ShadowDialog.getLatestDialog();
        upgrade.findViewById(R.id.txtREMINDLATER).performClick();
        assertFalse(upgrade.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void exitScreenShowsAppsAndAdsAndOnlyItsButtonsLeave() throws Exception {
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        home.onBackPressed();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ExitActivity.class.getName(), intent.getComponent().getClassName());
        // The exit screen is built once for each ad mode stored under OPEN_MODE_KEY. In both modes
        // three recommended apps load, the first child of the horizontal container is an Ad label,
        // and a dialog is showing.
        for (String adMode : new String[] {"0", "1"}) {
            PrefUtils.setValue(PrefKeys.OPEN_MODE_KEY, adMode);
            ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, intent).setup().get();
            Api.waitFor(() -> exit.recommendedList.getAdapter() != null && exit.text_load.getVisibility() == View.GONE);
            assertEquals(3, exit.recommendedList.getAdapter().getItemCount());
            assertEquals("Ad", ((TextView) exit.hscrollContainer.getChildAt(0)).getText().toString());
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // Back alone does not close the screen; mode "0" is left through the yes button and
            // mode "1" through the no button.
            exit.onBackPressed();
            assertFalse(exit.isFinishing());
            (adMode.equals("0") ? exit.yesButton : exit.noButton).performClick();
            assertTrue(exit.isFinishing());
        }
    }
}
