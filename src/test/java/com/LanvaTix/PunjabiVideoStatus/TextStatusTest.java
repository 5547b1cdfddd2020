/*
 * Tests cover the text-status pager opened by the home screen's text-status button. setUp starts
 * Api and captures the intent that button fires; tests change its extras before use. open builds
 * TextDetailActivity from that intent, waits for the pager adapter, and checks that the progress
 * dialog was shown and is now hidden. The tests exercise the paging buttons, share, rate, delete
 * and close, the category filter, failed and offline loads, and the back ad chosen by the
 * open-mode preference.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.LanvaTix.PunjabiVideoStatus.TextStatus.TextDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiUrls;
import unnamed.PrefKeys;
import unnamed.PrefUtils;
import unnamed.TextItem;

@RunWith(RobolectricTestRunner.class)
public class TextStatusTest {
    /**
     * A fresh intent is captured before each test, and extras a test puts on it apply to every
     * activity built from it afterwards.
     */
    Intent intent;

    @Before
    public void setUp() throws Exception {
        Api.start();
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        home.findViewById(R.id.btn_text_status).performClick();
        intent = shadowOf(home).getNextStartedActivity();
    }

    TextDetailActivity open() throws Exception {
        TextDetailActivity activity = Robolectric.buildActivity(TextDetailActivity.class, intent).setup().get();
        Api.waitFor(() -> activity.viewPager.getAdapter() != null);
        assertTrue(ShadowDialog.getShownDialogs().contains(activity.progressDialog.dialog));
        assertFalse(activity.progressDialog.isShowing());
        return activity;
    }

    @Test
    public void loadsAPageOfTextsAndMovesSharesRatesDeletesAndCloses() throws Exception {
        // The button opens mode "0" at position 0. Adding Size 4 makes the pager hold four texts,
        // the first with id 6.
        assertEquals(TextDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("0", intent.getStringExtra("Activity"));
        assertEquals(0, intent.getIntExtra("position", -1));
        intent.putExtra("Size", 4);
        TextDetailActivity activity = open();
        assertEquals(4, activity.viewPager.getAdapter().getCount());
        assertEquals("6", activity.textList.get(0).id);

        // Left on the first page stays at 0, and five right taps stop at the last index 3, so
        // paging is clamped at both ends.
        activity.left.performClick();
        assertEquals(0, activity.viewPager.getCurrentItem());
        for (int i = 0; i < 5; i++) {
            activity.right.performClick();
        }
        assertEquals(3, activity.viewPager.getCurrentItem());
        activity.left.performClick();
        assertEquals(2, activity.viewPager.getCurrentItem());

        // Share starts a chooser whose wrapped intent carries the current page's text as
        // EXTRA_TEXT.
        String current = activity.textList.get(2).getText();
        activity.shareImg.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(current, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        activity.rateApp.performClick();
        assertEquals("market://details?id=com.LanvaTix.PunjabiVideoStatus", shadowOf(activity).getNextStartedActivity().getDataString());
        // Delete removes the current text: the count drops from 4 to 3, and no remaining text
        // matches it.
        activity.delete.performClick();
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertFalse(activity.textList.stream().anyMatch(t -> t.getText().equals(current)));

        activity.closeBtn.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void categoryModeLoadsOnlyThatCategory() throws Exception {
        // Mode "1" with an AllTextBean in category 1 loads three texts, all in that category.
        TextItem item = new TextItem();
        item.setCatId("1");
        intent.putExtra("Activity", "1").putExtra("AllTextBean", item);
        TextDetailActivity activity = open();
        assertEquals(3, activity.textList.size());
        for (TextItem text : activity.textList) {
            assertEquals("1", text.getCatId());
        }
    }

    @Test
    public void failedRequestDismissesTheDialogAndOfflineSendsNone() throws Exception {
        // Pointing the base URL preference at a path under /missing makes the load fail; the
        // dialog still ends up hidden and no adapter is set.
        PrefUtils.setValue(ApiUrls.BASE_URL_KEY, Api.server.baseUrl() + "/missing");
        TextDetailActivity failed = Robolectric.buildActivity(TextDetailActivity.class, intent).setup().get();
        Api.waitFor(() -> !failed.progressDialog.isShowing());
        assertNull(failed.viewPager.getAdapter());

        // Offline, the screen shows a toast and never creates its progress dialog, so the field
        // stays null.
        LaunchTest.goOffline();
        TextDetailActivity offline = Robolectric.buildActivity(TextDetailActivity.class, intent).setup().get();
        assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
        assertNull(offline.progressDialog);
    }

    @Test
    public void backShowsTheLoadedAdOfTheModeThenCloses() throws Exception {
        // Open mode "0" must give a NativeAdLoader and mode "1" an InterstitialAdManager. In both,
        // back logs "Back ad Close." under the tag TAG and finishes the screen. ShadowLog is
        // cleared each round so the log check sees only that round's entries.
        for (String mode : new String[] {"0", "1"}) {
            PrefUtils.setValue(PrefKeys.OPEN_MODE_KEY, mode);
            ShadowLog.clear();
            TextDetailActivity activity = open();
            assertEquals(mode.equals("0") ? "NativeAdLoader" : "InterstitialAdManager", activity.adLoader.getClass().getSimpleName());
            activity.onBackPressed();
            assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("Back ad Close.")));
            assertTrue(activity.isFinishing());
        }
    }
}
