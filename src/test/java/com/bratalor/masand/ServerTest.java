package com.bratalor.masand;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.facebook.soloader.SoLoader;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts a server of the test's own, which the app reaches through the JVM's proxy setting, so
 * that BASE_URL stays as written.
 */
abstract class ServerTest {
    final MockWebServer server = new MockWebServer();

    @Before
    public void startServer() throws Exception {
        // No native libraries off a phone: Fresco's loader is told so before the app starts.
        SoLoader.setInTestMode();
        server.start();
        System.setProperty("http.proxyHost", server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    void answer(String body) {
        server.enqueue(new MockResponse().setBody(body));
    }

    /** Runs the main looper, as a phone's would, until the condition holds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits until the screen's fetch is answered and its dialog closed. */
    static void awaitFetch() throws InterruptedException {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
