/*
 * Home screen: on creation it checks connectivity, fetches the offers through the shared
 * ApiEndpoint that AppController holds, behind a progress dialog, parses the JSON string body into
 * ItemOffer objects and shows them in a vertical list through OfferAdapter. A toast reports no
 * network, an unsuccessful or empty response, a transport failure or a JSON error. A status other
 * than "1" shows the server's own message. Three button handlers start ProductsActivity with type
 * "0" or "1", or start PartsActivity.
 */
package com.bratalor.masand;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.bratalor.masand.app.AppController;
import com.bratalor.masand.util.AppUtils;
import com.bratalor.masand.util.ItemOffer;
import com.bratalor.masand.util.OfferAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The home screen: opens the product and parts screens and lists the current offers.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Backing list handed to OfferAdapter; it is cleared at the start of each parse, so a repeated
     * fetch replaces the offers instead of appending duplicates.
     */
    private ArrayList<ItemOffer> list = new ArrayList<>();
    private RecyclerView recyclerView_offers;
    /**
     * Holds this activity for toasts, intents and the layout manager, including inside the
     * anonymous callback.
     */
    private Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ctx = this;
        recyclerView_offers = findViewById(R.id.recyclerView_offers);
        recyclerView_offers.setLayoutManager(new LinearLayoutManager(ctx));

        actionGetOffers();
    }

    private void actionGetOffers() {
        // With no network only a toast appears and no request is sent; if the endpoint were null,
        // nothing at all would happen.
        if (!AppUtils.isNetworkAvailable(ctx)) {
            AppUtils.showToast(ctx, "No internet connection.");
        } else {
            if (AppController.getInstance().getSewaApiEndpoint() != null) {
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait");
                // The dialog can't be cancelled by the user; it closes only when the callback
                // dismisses it on success or on failure, and the tests wait for that.
                progressDialog.setCancelable(false);
                progressDialog.show();

                Call<String> offersCall = AppController.getInstance().getSewaApiEndpoint().getOffers();
                // enqueue sends the request off the main thread; AppControllerTest shows the
                // callback arriving on the main thread, so views and toasts can be touched here.
                offersCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        progressDialog.dismiss();
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                parseResponse(response.body());
                            } else {
                                AppUtils.showToast(ctx, "Failed try again");
                            }
                        } catch (Exception e) {
                            // Errors here are only printed; parseResponse already catches
                            // JSONException itself and shows a toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d("masand", "onFailure: " + t.getMessage());
                        progressDialog.dismiss();
                        AppUtils.showToast(ctx, "Failed try again");
                    }
                });
            }
        }
    }

    private void parseResponse(String response) {
        try {
            JSONObject res = new JSONObject(response);
            list.clear();
            // Status is compared as text ignoring case; for example {"status":"0","message":"No
            // offers found"} goes to the else branch and toasts "No offers found".
            if (res.getString("status").equalsIgnoreCase("1")) {
                JSONArray data = res.getJSONArray("all_offers");
                // Each entry needs offer_title, offer_detail and image_path; getString throws on a
                // missing key, which ends the parse in the catch below with a toast and no adapter
                // attached.
                for (int s = 0; s < data.length(); s++) {
                    JSONObject datumObject = data.getJSONObject(s);
                    ItemOffer item = new ItemOffer();
                    item.setOfferTitle(datumObject.getString("offer_title"));
                    item.setOfferDetail(datumObject.getString("offer_detail"));
                    item.setOfferImage(datumObject.getString("image_path"));
                    list.add(item);
                }
                // A new adapter over the refilled list is attached after every successful parse.
                recyclerView_offers.setAdapter(new OfferAdapter(ctx, list));
            } else {
                AppUtils.showToast(ctx, res.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showToast(ctx, "Failed try again");
        }
    }

    public void action_masand(View view) {
        Intent intent = new Intent(ctx, ProductsActivity.class);
        // The "type" extra picks the brand in ProductsActivity; the tests tie "0" to the Masand
        // Products title and "1" to Tivona Products.
        intent.putExtra("type", "0");
        startActivity(intent);
    }

    public void action_tivona(View view) {
        Intent intent = new Intent(ctx, ProductsActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    public void action_parts(View view) {
        // The parts screen is started without a "type" extra.
        startActivity(new Intent(ctx, PartsActivity.class));
    }
}
