/*
 * Application subclass that, when the process starts, stores itself as a static singleton,
 * initialises Fresco for the image views and builds one Retrofit ApiEndpoint on
 * AppConstants.BASE_URL. The scalars converter delivers responses as raw String bodies, which the
 * activities parse themselves.
 */
package com.bratalor.masand.app;

import android.app.Application;

import com.bratalor.masand.util.ApiEndpoint;
import com.facebook.drawee.backends.pipeline.Fresco;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppController extends Application {

    private static AppController mInstance;
    private ApiEndpoint sewaApiEndpoint;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        sewaApiEndpoint = retrofit.create(ApiEndpoint.class);
    }

    public static synchronized AppController getInstance() {
        // Null until onCreate has run.
        return mInstance;
    }

    public ApiEndpoint getSewaApiEndpoint() {
        return sewaApiEndpoint;
    }
}
