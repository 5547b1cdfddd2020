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
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.LanvaTix.PunjabiVideoStatus.CustomUIControl.CustomTextViewNexaLight;
import com.LanvaTix.PunjabiVideoStatus.CustomUIControl.CustomTextViewRobotoBlack;
import com.LanvaTix.PunjabiVideoStatus.CustomUIControl.CustomTextViewRobotoLight;
import com.LanvaTix.PunjabiVideoStatus.CustomUIControl.CustomTextViewRobotoMedium;
import com.LanvaTix.PunjabiVideoStatus.CustomUIControl.CustomTextViewRobotoRegular;
import com.LanvaTix.PunjabiVideoStatus.CustomUIControl.CustomTextViewRobotoThin;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PrefManager;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.textView)).getText().toString());

        activity.startImage.performClick();
        assertEquals("Please accept the Privacy Policy", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.privacyCheck.setChecked(true);
        activity.startImage.performClick();
        assertEquals(FirstScreenActivity2.class, classOf(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());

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

        ActivityController<PrivacyPolicyActivity> controller = Robolectric.buildActivity(PrivacyPolicyActivity.class, intent).setup();
        PrivacyPolicyActivity activity = controller.get();
        assertEquals(activity.url, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        PrefManager prefs = new PrefManager(activity);
        assertEquals("1", prefs.getValue(prefs.foregroundKey, ""));
        controller.pause();
        assertEquals("0", prefs.getValue(prefs.foregroundKey, ""));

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
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("Open_NewOffer"));
        assertEquals("http://api.offers.example/offers/", shadowOf(activity.webView).getLastLoadedUrl());
        activity.closeButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineWebScreensToastAndFinish() {
        goOffline();
        for (Class<? extends Activity> type : new Class[] {PrivacyPolicyActivity.class, NewOffersActivity.class}) {
            Activity activity = Robolectric.buildActivity(type).setup().get();
            WebView web = activity.findViewById(type == NewOffersActivity.class ? R.id.web : R.id.webView_BookingTab);
            assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(web).getLastLoadedUrl());
        }
    }

    @Test
    public void customTextViewsUseTheirAssetFonts() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Class<?>[] types = {CustomTextViewNexaLight.class, CustomTextViewRobotoBlack.class, CustomTextViewRobotoLight.class,
                CustomTextViewRobotoMedium.class, CustomTextViewRobotoRegular.class, CustomTextViewRobotoThin.class};
        String[] fonts = {"Nexa_Light.otf", "Roboto-Black.ttf", "Roboto-Light.ttf", "Roboto-Medium.ttf", "Roboto-Regular.ttf", "Roboto-Thin.ttf"};
        for (int i = 0; i < types.length; i++) {
            TextView built = (TextView) types[i].getConstructor(Context.class).newInstance(context);
            TextView inflated = (TextView) types[i].getConstructor(Context.class, android.util.AttributeSet.class)
                    .newInstance(context, Robolectric.buildAttributeSet().build());
            for (TextView view : new TextView[] {built, inflated}) {
                assertEquals("fonts/" + fonts[i], shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
            }
        }
    }
}
