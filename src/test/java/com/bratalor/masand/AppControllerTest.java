/*
 * Robolectric tests of the API client that AppController builds, run against ServerTest's mock
 * server. The first checks that the running application is the singleton, that an enqueued parts
 * request reaches get_parts.php by GET and that its callback runs on the main looper's thread. The
 * second queues two answers and checks that login and registration send the password in the
 * request body and never in the path.
 */
package com.bratalor.masand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.bratalor.masand.app.AppController;
import com.bratalor.masand.util.ApiEndpoint;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class AppControllerTest extends ServerTest {

    @Test
    public void fetchReachesTheServerAndAnswersOnTheMainThread() throws Exception {
        assertSame(RuntimeEnvironment.getApplication(), AppController.getInstance());
        answer("{\"status\":\"1\",\"all_parts\":[]}");
        final AtomicReference<String> body = new AtomicReference<>();
        final AtomicReference<Thread> thread = new AtomicReference<>();
        // The callback only records the body and thread; waitUntil turns the main looper so this
        // callback can run.
        AppController.getInstance().getSewaApiEndpoint().getParts().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                thread.set(Thread.currentThread());
                body.set(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        });
        waitUntil(() -> body.get() != null);

        assertEquals("{\"status\":\"1\",\"all_parts\":[]}", body.get());
        assertSame(Looper.getMainLooper().getThread(), thread.get());
        // The request line carries the full URL, as a proxied request does, because ServerTest
        // makes the mock server the HTTP proxy.
        assertEquals("GET http://shop.example/mobile_app/get_parts.php HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void passwordsTravelInTheBodyNotTheUrl() throws Exception {
        answer("{}");
        answer("{}");
        ApiEndpoint api = ((AppController) RuntimeEnvironment.getApplication()).getSewaApiEndpoint();
        // execute is synchronous, so both requests are recorded before the loop takes them in
        // order.
        api.login("9810000000", "secret").execute();
        api.registerUser("A", "9810000000", "a@shop.example", "secret", "d1", "", "", "", "", "").execute();
        for (int i = 0; i < 2; i++) {
            RecordedRequest request = server.takeRequest();
            assertFalse(request.getPath().contains("secret"));
            assertTrue(request.getBody().readUtf8().contains("password=secret"));
        }
    }
}
