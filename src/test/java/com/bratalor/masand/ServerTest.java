package com.bratalor.masand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text of the view with this id in each row that the list shows. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Each Button hides the list under it with the arrow down, then shows it with the arrow up. */
    static int assertEachButtonFlipsItsList(ViewGroup group) {
        int buttons = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button) {
                View list = group.getChildAt(i + 1);
                child.performClick();
                assertEquals(View.GONE, list.getVisibility());
                assertArrow(R.drawable.ic_arrow_drop_down, (Button) child);
                child.performClick();
                assertEquals(View.VISIBLE, list.getVisibility());
                assertArrow(R.drawable.ic_arrow_drop_up, (Button) child);
                buttons++;
            } else if (child instanceof ViewGroup && !(child instanceof RecyclerView)) {
                buttons += assertEachButtonFlipsItsList((ViewGroup) child);
            }
        }
        return buttons;
    }

    private static void assertArrow(int drawable, Button button) {
        assertEquals(drawable, shadowOf(button.getCompoundDrawables()[2]).getCreatedFromResId());
    }

    /** Waits until the screen's fetch is answered and its dialog closed. */
    static void awaitFetch() throws InterruptedException {
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
    }
}
