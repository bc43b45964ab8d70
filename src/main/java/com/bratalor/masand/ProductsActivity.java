/*
 * Shows a product catalogue for one of two brands, chosen by the "type" intent extra: "0" picks
 * Masand, and any other value picks Tivona. onCreate binds the views, sets the action bar title
 * and calls actionGetProduct. That method fetches one JSON string through the app's shared API
 * endpoint while a blocking progress dialog is shown. parseResponse sorts both brands' products
 * into per-category lists by their numeric "category" field. It then binds only the selected
 * brand's lists to RecyclerViews and shows that brand's layout, where each category's action_
 * method expands or collapses its list and swaps the arrow icon.
 */
package com.bratalor.masand;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bratalor.masand.app.AppController;
import com.bratalor.masand.util.AppUtils;
import com.bratalor.masand.util.ItemProduct;
import com.bratalor.masand.util.ProductAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductsActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used for toasts, the dialog, layout managers and
     * adapters, so it must be assigned before actionGetProduct runs.
     */
    private Context ctx;
    /**
     * Masand category views, filled from the listMasand lists by loadMasandProduct and toggled by
     * the Masand action_ methods.
     */
    private RecyclerView recyclerView_knapsack_masand, recyclerView_hi_tech_masand, recyclerView_bearing_sprayers_masand, recyclerView_foot_and_rocker_masand;
    /**
     * Tivona category views, filled from the listTivona lists by loadTivonaProduct.
     */
    private RecyclerView rv_knapsack_tivona, rv_hi_tech_tivona, rv_battery, rv_hand_two_in_one, rv_hand_three_in_one, rv_power, rv_foot_and_rocker;
    private ImageView btn_tivona, btn_masand;
    /**
     * Brand containers; after a successful load, parseResponse makes exactly one of them VISIBLE
     * and the other GONE.
     */
    private LinearLayout layout_tivona, layout_masand;

    /**
     * Per-category backing lists. They start empty with each activity instance, and parseResponse
     * only ever appends to them.
     */
    private ArrayList<ItemProduct> listMasandKnapack = new ArrayList<>();
    private ArrayList<ItemProduct> listMasandHiTech = new ArrayList<>();
    private ArrayList<ItemProduct> listMasandFootRocker = new ArrayList<>();
    private ArrayList<ItemProduct> listMasandBearing = new ArrayList<>();

    /**
     * Tivona lists, fed by categories 1 to 7 in parseResponse's switch; the knapsack list also
     * takes any unknown category.
     */
    private ArrayList<ItemProduct> listTivonaKnapack = new ArrayList<>();
    private ArrayList<ItemProduct> listTivonaHiTech = new ArrayList<>();
    private ArrayList<ItemProduct> listTivonaBattery = new ArrayList<>();
    private ArrayList<ItemProduct> listTivonaHand2In1 = new ArrayList<>();
    private ArrayList<ItemProduct> listTivonaHand3In1 = new ArrayList<>();
    private ArrayList<ItemProduct> listTivonaPower = new ArrayList<>();
    private ArrayList<ItemProduct> listTivonaFootRocker = new ArrayList<>();

    /**
     * Created only when their brand is selected, so the other brand's adapters stay null for the
     * life of the activity.
     */
    ProductAdapter productAdapterMasandKnapack;
    ProductAdapter productAdapterMasandHiTech;
    ProductAdapter productAdapterMasandFootRocker;
    ProductAdapter productAdapterMasandBearing;

    ProductAdapter productAdapterTivonaKnapack;
    ProductAdapter productAdapterTivonaHiTech;
    ProductAdapter productAdapterTivonaFootRocker;
    ProductAdapter productAdapterTivonaBattery;
    ProductAdapter productAdapterTivonaHand2In1;
    ProductAdapter productAdapterTivonaHand3In1;
    ProductAdapter productAdapterTivonaPower;

    /**
     * Brand selector read from the intent in onCreate and read again after parsing, so both the
     * title and the visible layout follow the same value.
     */
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_products);
        // Must follow setContentView, because before it the lookups find no views and every field
        // would stay null.
        findViewById();
        ctx = this;
        type = getIntent().getStringExtra("type");

        // For a digit string, ignoring case changes nothing, so only the exact value "0" selects
        // Masand; "1" or "00" both select Tivona.
        if (type.equalsIgnoreCase("0")) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Masand Products");
            }
        } else {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                getSupportActionBar().setTitle("Tivona Products");
            }
        }
        // Called last, after ctx and type are set, because the request and its callback read both.
        actionGetProduct();
    }

    /**
     * Starts the single product request. Without a network connection it only shows a toast. When
     * the shared endpoint is null, it returns with no dialog and no toast. Otherwise the request
     * runs asynchronously, and exactly one of the two callbacks handles the result.
     */
    private void actionGetProduct() {
        if (!AppUtils.isNetworkAvailable(ctx)) {
            AppUtils.showToast(ctx, "No internet connection.");
        } else {
            if (AppController.getInstance().getSewaApiEndpoint() != null) {
                final ProgressDialog progressDialog = new ProgressDialog(ctx);
                progressDialog.setMessage("Please wait");
                // The dialog cannot be dismissed by the user, so each callback path below must
                // dismiss it.
                progressDialog.setCancelable(false);
                progressDialog.show();
                // The call is typed String, so the body arrives as raw JSON text that
                // parseResponse decodes with org.json.
                Call<String> productCall = AppController.getInstance().getSewaApiEndpoint().getProduct();
                // enqueue returns at once. On Android, Retrofit delivers these callbacks on the
                // main thread, which lets parseResponse update views directly.
                productCall.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Dismissed before parsing, so the dialog closes even if parsing throws.
                        progressDialog.dismiss();
                        try {
                            // A non-success HTTP status or an empty body gets a generic retry
                            // toast; the server's own message is read only from a successful body.
                            if (response.isSuccessful() && response.body() != null) {
                                parseResponse(response.body());
                            } else {
                                AppUtils.showToast(ctx, "Failed try again");
                            }
                        } catch (Exception e) {
                            // Catches what parseResponse lets through, such as a
                            // NumberFormatException from a non-numeric category; such errors are
                            // only printed, with no toast.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A network failure is logged and shown as a retry toast.
                        Log.d("masand", "onFailure: " + t.getMessage());
                        progressDialog.dismiss();
                        AppUtils.showToast(ctx, "Failed try again");
                    }
                });
            }
        }
    }

    /**
     * Decodes the response into the eleven category lists and then shows the chosen brand. A
     * JSONException from a missing key or a wrong type stops the rest of the parse and shows a
     * retry toast. Products added before the failure stay in their lists.
     */
    private void parseResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Only status "1", in any letter case, counts as success. Any other status shows the
            // server's "message". If that key is absent, getString throws and the catch below
            // shows a retry toast.
            if (jsonObject.getString("status").equalsIgnoreCase("1")) {

                // Each brand array is optional. When one is absent, its lists stay empty, and if
                // that brand is selected its RecyclerViews are still bound, just with no rows.
                if (jsonObject.has("masand_products")) {
                    JSONArray allMasandProducts = jsonObject.getJSONArray("masand_products");
                    for (int s = 0; s < allMasandProducts.length(); s++) {
                        JSONObject masandProduct = allMasandProducts.getJSONObject(s);
                        ItemProduct itemProduct = new ItemProduct();
                        itemProduct.setName(masandProduct.getString("product_name"));
                        itemProduct.setImage(masandProduct.getString("image_path"));
                        // setId receives the same category string that is parsed and switched on
                        // below.
                        itemProduct.setId(masandProduct.getString("category"));
                        itemProduct.setRange(masandProduct.getString("sub_category"));
                        itemProduct.setSpecifications(masandProduct.getString("specification"));

                        // The category arrives as a string and is parsed to an int. A non-numeric
                        // value throws NumberFormatException, which this method's JSONException
                        // catch does not handle.
                        int category = Integer.parseInt(masandProduct.getString("category"));

                        // Masand uses categories 1 to 4. For example, category "3" goes to the
                        // foot-and-rocker list, while "0" or "9" fall to default and join the
                        // knapsack list.
                        switch (category) {
                            case 1:
                                listMasandKnapack.add(itemProduct);
                                break;
                            case 2:
                                listMasandHiTech.add(itemProduct);
                                break;
                            case 3:
                                listMasandFootRocker.add(itemProduct);
                                break;
                            case 4:
                                listMasandBearing.add(itemProduct);
                                break;
                            default:
                                listMasandKnapack.add(itemProduct);
                                break;
                        }
                    }
                }


                if (jsonObject.has("tivona_products")) {
                    JSONArray allTivonaProducts = jsonObject.getJSONArray("tivona_products");
                    for (int s = 0; s < allTivonaProducts.length(); s++) {
                        JSONObject tivonaProduct = allTivonaProducts.getJSONObject(s);
                        ItemProduct itemProduct = new ItemProduct();
                        itemProduct.setName(tivonaProduct.getString("product_name"));
                        itemProduct.setImage(tivonaProduct.getString("image_path"));
                        itemProduct.setId(tivonaProduct.getString("category"));
                        itemProduct.setRange(tivonaProduct.getString("sub_category"));
                        itemProduct.setSpecifications(tivonaProduct.getString("specification"));

                        // Parsed the same way as for Masand, with the same NumberFormatException
                        // path for non-numeric values.
                        int category = Integer.parseInt(tivonaProduct.getString("category"));

                        // Tivona numbers its categories in its own order: here 3 is battery,
                        // whereas for Masand 3 is foot and rocker. Unknown values such as 8 land
                        // in the knapsack list.
                        switch (category) {
                            case 1:
                                listTivonaKnapack.add(itemProduct);
                                break;
                            case 2:
                                listTivonaHiTech.add(itemProduct);
                                break;
                            case 3:
                                listTivonaBattery.add(itemProduct);
                                break;
                            case 4:
                                listTivonaHand2In1.add(itemProduct);
                                break;
                            case 5:
                                listTivonaHand3In1.add(itemProduct);
                                break;
                            case 6:
                                listTivonaPower.add(itemProduct);
                                break;
                            case 7:
                                listTivonaFootRocker.add(itemProduct);
                                break;
                            default:
                                listTivonaKnapack.add(itemProduct);
                                break;
                        }
                    }
                }

                // Both brand arrays are always parsed, but only the one matching type is bound and
                // shown. Type "0" binds the Masand lists through loadMasandProduct and shows
                // layout_masand. Any other type binds the Tivona lists and shows layout_tivona.
                if (type.equalsIgnoreCase("0")) {
                    loadMasandProduct();
                    layout_masand.setVisibility(View.VISIBLE);
                    layout_tivona.setVisibility(View.GONE);
                } else {
                    loadTivonaProduct();
                    layout_masand.setVisibility(View.GONE);
                    layout_tivona.setVisibility(View.VISIBLE);
                }

            } else {
                // The toast shows the server's text as it arrives.
                AppUtils.showToast(ctx, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // The list fields are not reset here, so a failed parse leaves whatever was added
            // before the error.
            AppUtils.showToast(ctx, "Failed try again");
        }
    }

    /**
     * Toggles the Masand bearing list. The view must be a Button, or the cast throws. A visible
     * list collapses to GONE and gets a down arrow; any other state, GONE or INVISIBLE, expands it
     * and gets an up arrow. The arrow goes in the right-hand compound slot, and the zeros leave
     * the other three slots empty.
     */
    public void action_bearing(View view) {
        Button button = (Button) view;
        if (recyclerView_bearing_sprayers_masand.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            recyclerView_bearing_sprayers_masand.setVisibility(View.GONE);
        } else {
            recyclerView_bearing_sprayers_masand.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle as action_bearing, for the Masand foot-and-rocker list.
     */
    public void action_foot_and_rocker(View view) {
        Button button = (Button) view;
        if (recyclerView_foot_and_rocker_masand.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            recyclerView_foot_and_rocker_masand.setVisibility(View.GONE);
        } else {
            recyclerView_foot_and_rocker_masand.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for the Masand knapsack list.
     */
    public void action_knapsack(View view) {
        Button button = (Button) view;
        if (recyclerView_knapsack_masand.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            recyclerView_knapsack_masand.setVisibility(View.GONE);
        } else {
            recyclerView_knapsack_masand.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for the Masand hi-tech list. Setting visibility before the icon gives the same
     * result as the reverse order used elsewhere.
     */
    public void action_hi_tech(View v) {

        Button button = (Button) v;
        if (recyclerView_hi_tech_masand.getVisibility() == View.VISIBLE) {
            recyclerView_hi_tech_masand.setVisibility(View.GONE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
        } else {
            recyclerView_hi_tech_masand.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for rv_knapsack_tivona.
     */
    public void action_knapsack_tivona(View view) {
        Button button = (Button) view;
        if (rv_knapsack_tivona.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            rv_knapsack_tivona.setVisibility(View.GONE);
        } else {
            rv_knapsack_tivona.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for rv_hi_tech_tivona.
     */
    public void action_hi_tech_tinova(View v) {
        Button button = (Button) v;
        if (rv_hi_tech_tivona.getVisibility() == View.VISIBLE) {
            rv_hi_tech_tivona.setVisibility(View.GONE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
        } else {
            rv_hi_tech_tivona.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for rv_battery.
     */
    public void action_battery_tivona(View view) {
        Button button = (Button) view;
        if (rv_battery.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            rv_battery.setVisibility(View.GONE);
        } else {
            rv_battery.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for rv_hand_two_in_one.
     */
    public void action_hand_one(View view) {
        Button button = (Button) view;
        if (rv_hand_two_in_one.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            rv_hand_two_in_one.setVisibility(View.GONE);
        } else {
            rv_hand_two_in_one.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for rv_hand_three_in_one.
     */
    public void action_hand_three(View view) {
        Button button = (Button) view;
        if (rv_hand_three_in_one.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            rv_hand_three_in_one.setVisibility(View.GONE);
        } else {
            rv_hand_three_in_one.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for rv_power.
     */
    public void action_power(View view) {
        Button button = (Button) view;
        if (rv_power.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            rv_power.setVisibility(View.GONE);
        } else {
            rv_power.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Same toggle, for the Tivona rv_foot_and_rocker list.
     */
    public void action_foot_and_rocker_tivona(View view) {
        Button button = (Button) view;
        if (rv_foot_and_rocker.getVisibility() == View.VISIBLE) {
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
            rv_foot_and_rocker.setVisibility(View.GONE);
        } else {
            rv_foot_and_rocker.setVisibility(View.VISIBLE);
            button.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
        }
    }

    /**
     * Binds the four Masand lists to their RecyclerViews. Each view gets its own
     * LinearLayoutManager because a LayoutManager can be attached to only one RecyclerView;
     * passing an already attached one to setLayoutManager throws IllegalArgumentException.
     */
    private void loadMasandProduct() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(ctx);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_knapsack_masand.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ctx);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_hi_tech_masand.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(ctx);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_bearing_sprayers_masand.setLayoutManager(layoutManager3);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(ctx);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_foot_and_rocker_masand.setLayoutManager(layoutManager4);


        // Each adapter wraps a list field that parseResponse has already filled, which is why this
        // method runs only after parsing.
        productAdapterMasandKnapack = new ProductAdapter(ctx, listMasandKnapack);
        productAdapterMasandHiTech = new ProductAdapter(ctx, listMasandHiTech);
        productAdapterMasandBearing = new ProductAdapter(ctx, listMasandBearing);
        productAdapterMasandFootRocker = new ProductAdapter(ctx, listMasandFootRocker);

        // The order of these calls does not matter, since each call pairs one view with its own
        // adapter.
        recyclerView_knapsack_masand.setAdapter(productAdapterMasandKnapack);
        recyclerView_hi_tech_masand.setAdapter(productAdapterMasandHiTech);
        recyclerView_foot_and_rocker_masand.setAdapter(productAdapterMasandFootRocker);
        recyclerView_bearing_sprayers_masand.setAdapter(productAdapterMasandBearing);
    }

    /**
     * Tivona counterpart of loadMasandProduct; it binds seven lists and is called only when type
     * is not "0".
     */
    private void loadTivonaProduct() {
        // One LinearLayoutManager per RecyclerView, for the same reason as in loadMasandProduct.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(ctx);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rv_knapsack_tivona.setLayoutManager(layoutManager1);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(ctx);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hi_tech_tivona.setLayoutManager(layoutManager2);

        LinearLayoutManager layoutManager3 = new LinearLayoutManager(ctx);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        rv_battery.setLayoutManager(layoutManager3);

        LinearLayoutManager layoutManager4 = new LinearLayoutManager(ctx);
        layoutManager4.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hand_two_in_one.setLayoutManager(layoutManager4);

        LinearLayoutManager layoutManager5 = new LinearLayoutManager(ctx);
        layoutManager5.setOrientation(LinearLayoutManager.VERTICAL);
        rv_hand_three_in_one.setLayoutManager(layoutManager5);

        LinearLayoutManager layoutManager6 = new LinearLayoutManager(ctx);
        layoutManager6.setOrientation(LinearLayoutManager.VERTICAL);
        rv_power.setLayoutManager(layoutManager6);

        LinearLayoutManager layoutManager7 = new LinearLayoutManager(ctx);
        layoutManager7.setOrientation(LinearLayoutManager.VERTICAL);
        rv_foot_and_rocker.setLayoutManager(layoutManager7);


        // Category-to-view pairing, matching the switch in parseResponse: 1 knapsack, 2 hi-tech, 3
        // battery, 4 two-in-one, 5 three-in-one, 6 power, 7 foot and rocker.
        productAdapterTivonaKnapack = new ProductAdapter(ctx, listTivonaKnapack);
        productAdapterTivonaHiTech = new ProductAdapter(ctx, listTivonaHiTech);
        productAdapterTivonaHand2In1 = new ProductAdapter(ctx, listTivonaHand2In1);
        productAdapterTivonaHand3In1 = new ProductAdapter(ctx, listTivonaHand3In1);
        productAdapterTivonaPower = new ProductAdapter(ctx, listTivonaPower);
        productAdapterTivonaBattery = new ProductAdapter(ctx, listTivonaBattery);
        productAdapterTivonaFootRocker = new ProductAdapter(ctx, listTivonaFootRocker);

        rv_knapsack_tivona.setAdapter(productAdapterTivonaKnapack);
        rv_hi_tech_tivona.setAdapter(productAdapterTivonaHiTech);
        rv_battery.setAdapter(productAdapterTivonaBattery);
        rv_hand_two_in_one.setAdapter(productAdapterTivonaHand2In1);
        rv_hand_three_in_one.setAdapter(productAdapterTivonaHand3In1);
        rv_power.setAdapter(productAdapterTivonaPower);
        rv_foot_and_rocker.setAdapter(productAdapterTivonaFootRocker);
    }

    /**
     * A no-argument helper, so it does not clash with the inherited findViewById(int) that it
     * calls for each id. An id that is absent from the layout leaves its field null.
     */
    private void findViewById() {
        recyclerView_knapsack_masand = findViewById(R.id.recyclerView_knapsack_masand);
        recyclerView_hi_tech_masand = findViewById(R.id.recyclerView_hi_tech_masand);
        recyclerView_bearing_sprayers_masand = findViewById(R.id.recyclerView_bearing_sprayers_masand);
        recyclerView_foot_and_rocker_masand = findViewById(R.id.recyclerView_foot_and_rocker_masand);

        rv_knapsack_tivona = findViewById(R.id.rv_knapsack_tivona);
        rv_hi_tech_tivona = findViewById(R.id.rv_hi_tech_tivona);
        rv_battery = findViewById(R.id.rv_battery);
        rv_hand_two_in_one = findViewById(R.id.rv_hand_two_in_one);
        rv_hand_three_in_one = findViewById(R.id.rv_hand_three_in_one);
        rv_power = findViewById(R.id.rv_power);
        rv_foot_and_rocker = findViewById(R.id.rv_foot_and_rocker);
        btn_tivona = findViewById(R.id.btn_tivona);
        btn_masand = findViewById(R.id.btn_masand);

        // These containers are switched only by parseResponse after a successful status, so before
        // then both keep their layout-defined visibility.
        layout_tivona = findViewById(R.id.layout_tivona);
        layout_masand = findViewById(R.id.layout_masand);
    }

    /**
     * The up arrow enabled in onCreate is routed through onBackPressed, so it behaves like the
     * back button; the superclass result is then returned.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
