package com.LanvaTix.PunjabiVideoStatus;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
        if (server == null) {
            server = new ApiServer(new File("stubs/api-data.json"), 0);
        }
        PrefUtils.setValue(ApiUrls.BASE_URL_KEY, server.baseUrl());
        return server;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }
}
