package com.bratalor.masand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.bratalor.masand.app.AppController;

import java.util.concurrent.atomic.AtomicReference;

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
        assertEquals("GET http://shop.example/mobile_app/get_parts.php HTTP/1.1", server.takeRequest().getRequestLine());
    }
}
