/*
 * Robolectric tests walk the app's launch screens: the first screen's privacy gate, the
 * privacy-policy web screen, the new-offers web screen reached from the home screen, both web
 * screens with no active network, and the fonts set in four inflated layouts. Each test builds
 * activities with Robolectric.buildActivity, reads the next started intent from the activity's
 * shadow, and turns that intent into a class with classOf. goOffline clears the active network in
 * the ConnectivityManager shadow, and the other test classes call it as well. collectFonts walks a
 * view tree recursively and adds font family names to a set the caller supplies.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseTextView;
import unnamed.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Setting the active network info to null makes the connectivity shadow report no network,
     * which the screens under test must treat as offline.
     */
    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Loads the class named by a started intent's component so it can be compared with activity
     * classes; a name that cannot be loaded fails the test as an AssertionError instead of a
     * checked exception.
     */
    static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstRunShowsPrivacyAndStartsOnlyWhenAccepted() {
        FirstScreenActivity activity = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.privacyCheck.getVisibility());
        assertEquals(View.VISIBLE, activity.privacyText.getVisibility());
        assertEquals(View.VISIBLE, activity.startImage.getVisibility());
        assertEquals(View.VISIBLE, activity.bottomLayout.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Advancing the main looper by five seconds lets delayed main-thread work run before the
        // title text is checked against app_name.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        // A start tap without the box checked only shows a toast: nothing is started and the
        // screen stays open.
        activity.startImage.performClick();
        assertEquals("Please accept the Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the box is checked, the same tap opens FirstScreenActivity2 and finishes this
        // screen.
        activity.privacyCheck.setChecked(true);
        activity.startImage.performClick();
        assertEquals(FirstScreenActivity2.class, classOf(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());

        // A second launch in the same test goes straight to FirstScreenActivity2 and finishes
        // without any tap, so the acceptance must persist between launches.
        FirstScreenActivity later = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        assertEquals(FirstScreenActivity2.class, classOf(shadowOf(later).getNextStartedActivity()));
        assertTrue(later.isFinishing());
    }

    @Test
    public void privacyPolicyLoadsTracksForegroundAndStepsBack() {
        FirstScreenActivity first = Robolectric.buildActivity(FirstScreenActivity.class).setup().get();
        first.privacyText.performClick();
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(PrivacyPolicyActivity.class, classOf(intent));

        // The intent captured from the first screen's tap is passed in, so the policy screen
        // starts exactly as that tap would start it.
        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        PrivacyPolicyActivity activity = controller.get();
        assertEquals(activity.url, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        // The foreground flag is read through PrefManager with an empty default; it must read "1"
        // after setup and "0" once the controller pauses the activity.
        PrefManager prefs = new PrefManager(activity);
        assertEquals("1", prefs.getValue(prefs.foregroundKey, ""));
        controller.pause();
        assertEquals("0", prefs.getValue(prefs.foregroundKey, ""));

        // While the web view can go back, back steps through web history with one goBack call and
        // keeps the screen open; once it cannot, back finishes the screen.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        shadowOf(activity.webView).setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newOffersFromHomeLogsLoadsAndCloses() {
        FirstScreenActivity2 home = Robolectric.buildActivity(FirstScreenActivity2.class).setup().get();
        home.findViewById(R.id.btn_new_offers).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NewOffersActivity.class, classOf(intent));

        NewOffersActivity activity = Robolectric.buildActivity(NewOffersActivity.class, intent).setup().get();
        // The first log entry under the FirebaseAnalytics tag must start with Open_NewOffer, so
        // the event is logged when the screen opens.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("Open_NewOffer"));
        assertEquals("http://api.offers.example/offers/", shadowOf(activity.webView).getLastLoadedUrl());
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWebScreensToastAndFinish() {
        goOffline();
        // After going offline, each web screen in turn must toast, finish and leave its web view
        // with no loaded URL; the ternary picks the web view ID, which differs between the two
        // screens.
        for (Class<? extends Activity> type : new Class[] {PrivacyPolicyActivity.class, NewOffersActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            WebView web = activity.findViewById(type == NewOffersActivity.class ? R.id.web : R.id.webView_BookingTab);
            assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(web).getLastLoadedUrl());
        }
    }

    /**
     * Only BaseTextView instances add a name, taken from the shadow font description of their
     * typeface; other view groups are searched child by child, and any other view adds nothing.
     * The set stores each font only once.
     */
    static void collectFonts(View view, Set<String> fonts) {
        if (view instanceof BaseTextView) {
            fonts.add(shadowOf(((TextView) view).getTypeface()).getFontDescription().getFamilyName());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectFonts(((ViewGroup) view).getChildAt(i), fonts);
            }
        }
    }

    @Test
    public void screensShowTheSixAssetFonts() {
        // A TreeSet keeps the names sorted, so its toString is stable and can be compared with the
        // exact list of six asset font paths.
        Set<String> fonts = new TreeSet<>();
        for (int layout : new int[] {R.layout.home_screen_activity, R.layout.confirm_dialog, R.layout.text_page, R.layout.video_item}) {
            collectFonts(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, null), fonts);
        }
        assertEquals("[fonts/Nexa_Light.otf, fonts/Roboto-Black.ttf, fonts/Roboto-Light.ttf, fonts/Roboto-Medium.ttf, "
                + "fonts/Roboto-Regular.ttf, fonts/Roboto-Thin.ttf]", fonts.toString());
    }
}
