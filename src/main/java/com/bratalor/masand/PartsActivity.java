/*
 * Fetches a list of parts from the network and shows it as two two-column grids, split by each
 * part's category. onCreate binds the two RecyclerViews, gives each a grid layout, then calls
 * actionGetParts. That method checks connectivity, shows a blocking progress dialog and enqueues
 * the request. On a successful, non-null body, parseResponse sorts the parts into two lists and
 * loadData wraps each list in a fresh PartsAdapter. The two public toggle methods each show or
 * hide one grid and swap the clicked button's arrow icon.
 */
package com.bratalor.masand;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.bratalor.masand.app.AppController;
import com.bratalor.masand.util.AppUtils;
import com.bratalor.masand.util.ItemPart;
import com.bratalor.masand.util.PartsAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartsActivity extends AppCompatActivity {
    /**
     * Receives parts whose category_type is anything other than "1"; parseResponse clears it
     * before each parse.
     */
    private ArrayList < ItemPart> listKnapsack =new ArrayList<>();
    /**
     * Receives parts whose category_type equals "1", ignoring case.
     */
    private ArrayList < ItemPart> listHiTech =new ArrayList<>();
    private RecyclerView recyclerView_knapsack;
    private RecyclerView recyclerView_hi_tech;
    private Context ctx;
    private PartsAdapter partsAdapterKnapsack;
    private PartsAdapter partsAdapterHiTech;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts);
        ctx = this;
        // Must run before the layout managers are set, because it assigns the two RecyclerView
        // fields used below.
        findViewById();

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Each RecyclerView gets its own layout manager instance, since one manager cannot be
        // shared between views; 2 is the column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView_knapsack.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getApplicationContext(), 2);
        recyclerView_hi_tech.setLayoutManager(gridLayoutManager1);

        actionGetParts();
    }

    private void actionGetParts() {

        // Without a network only a toast appears; no dialog is shown and no request is made.
        if (!AppUtils.isNetworkAvailable(ctx)) {
            AppUtils.showToast(ctx, "No internet connection.");
        } else {
            // A null endpoint skips the request with no message to the user.
            if (AppController.getInstance().getSewaApiEndpoint() != null) {

                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Please wait");
                // The dialog cannot be dismissed by the user, so both callbacks must dismiss it.
                progressDialog.setCancelable(false);
                progressDialog.show();

                Call<String> partsCall = AppController.getInstance().getSewaApiEndpoint().getParts();
                partsCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The dialog is dismissed before parsing, so it closes even if parsing
                        // throws.
                        progressDialog.dismiss();
                        // parseResponse handles JSONException itself, so this catch only sees
                        // other runtime errors, which are printed and not shown.
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                parseResponse(response.body());
                            } else {
                                AppUtils.showToast(ctx, "Failed try again");
                            }
                        } catch (Exception e) {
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
            listKnapsack.clear();
            // A missing "status" or "all_parts" key throws JSONException and shows the generic
            // failure toast. Any status other than "1" shows the server's "message" text instead.
            if (res.getString("status").equalsIgnoreCase("1")) {
                JSONArray data = res.getJSONArray("all_parts");
                for (int s = 0; s < data.length(); s++) {
                    JSONObject datumObject = data.getJSONObject(s);
                    ItemPart item= new ItemPart();
                    item.setName(datumObject.getString("part_name"));
                    item.setImageUrl(datumObject.getString("image_path"));
                    item.setCategory_type(datumObject.getString("category_type"));
                    // For example, "1" goes to the hi-tech list, while "2" or an empty string goes
                    // to the knapsack list.
                    if (datumObject.getString("category_type").equalsIgnoreCase("1")){
                        listHiTech.add(item);
                    }
                    else {
                        listKnapsack.add(item);
                    }
                }
                // Adapters are attached only after the whole array parses. A bad entry midway
                // leaves the earlier items in the lists without any adapter being set.
                loadData();
            } else {

                AppUtils.showToast(ctx, res.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            AppUtils.showToast(ctx, "Failed try again");
        }
    }

    /**
     * Builds new adapters on every call, replacing any already attached.
     */
    private void loadData() {
        partsAdapterKnapsack = new PartsAdapter(ctx, listKnapsack);
        partsAdapterHiTech = new PartsAdapter(ctx, listHiTech);
        recyclerView_knapsack.setAdapter(partsAdapterKnapsack);
        recyclerView_hi_tech.setAdapter(partsAdapterHiTech);
    }

    public void action_hi_tech(View view) {
        // The cast requires the clicked view to be a Button.
        Button button = (Button) view;
        // A visible grid is hidden and the down arrow is shown. A gone or invisible grid is shown
        // with the up arrow. The icon sits in the button's right drawable slot.
        if (recyclerView_hi_tech.getVisibility() == View.VISIBLE){
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            recyclerView_hi_tech.setVisibility(View.GONE);
        }
        else {
            recyclerView_hi_tech.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);

        }
    }

    public void action_knapsack(View view) {
        Button button = (Button) view;
        // Same toggle as action_hi_tech, applied to the knapsack grid.
        if (recyclerView_knapsack.getVisibility() == View.VISIBLE){
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            recyclerView_knapsack.setVisibility(View.GONE);
        }
        else {
            recyclerView_knapsack.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);

        }
    }

    private void findViewById() {
        recyclerView_knapsack = findViewById(R.id.recyclerView_knapsack);
        recyclerView_hi_tech = findViewById(R.id.recyclerView_hi_tech);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation is treated as a back press before the superclass result is returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
