/*
 * Shared test helpers. start makes one local API server for the run and stores its address as the
 * app's base URL; tap sends a synthetic down and up touch to a list row; waitFor polls a condition
 * while running the main looper's queued work.
 */
package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.function.BooleanSupplier;

import unnamed.ApiServer;
import unnamed.ApiUrls;
import unnamed.PrefUtils;

/**
 * Test helpers: the stand-in API server, and waiting for work that comes back to the main thread.
 */
final class Api {
    static ApiServer server;

    static ApiServer start() throws Exception {
        // Built once and reused by later tests; the base URL is still stored each time, since
        // tests point it at a missing path.
        if (server == null) {
            server = new ApiServer(new File("stubs/api-data.json"), 0);
        }
        PrefUtils.setValue(ApiUrls.BASE_URL_KEY, server.baseUrl());
        return server;
    }

    /**
     * A finger's tap on the list's item at position, which must be on screen.
     */
    static void tap(RecyclerView list, int position) {
        View item = list.getLayoutManager().findViewByPosition(position);
        float x = item.getLeft() + item.getWidth() / 2f;
        float y = item.getTop() + item.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 polls, 25 ms apart, roughly ten seconds of sleeping before the test fails.
        for (int i = 0; i < 400; i++) {
            // Idling first delivers callbacks posted to the main thread before the check.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
