/*
 * Robolectric tests of the products screen, opened with a "type" extra of "0" or "1" against one
 * canned response that holds both brands. For "0" the test expects the Masand title, only the
 * Masand layout and four lists; for "1" it expects the Tivona title and seven lists, each holding
 * one product. Other tests check that all eleven section buttons toggle and that tapping a product
 * opens ProductDetailActivity with its name, specification and image. A status "0" message, an
 * HTTP 500 and no network must each give their own toast.
 */
package com.bratalor.masand;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProductsActivityTest extends ServerTest {

    /**
     * Masand entries use categories 1, 2, 4 and 9, and Tivona entries 1 through 7. The Masand test
     * expects categories 1 and 9 in the knapsack list, 2 in hi-tech, 4 in bearing sprayers and
     * none in foot and rocker, so an unlisted category falls into knapsack. Several entries have
     * an empty image path.
     */
    private static final String PRODUCTS = "{\"status\":\"1\",\"masand_products\":["
            + product("Knapsack 16L", "", "1") + "," + product("Pro", "http://img/pro.jpg", "2") + ","
            + product("Bearing", "http://img/b.jpg", "4") + "," + product("Other", "http://img/o.jpg", "9")
            + "],\"tivona_products\":[" + product("T1", "http://img/1.jpg", "1") + "," + product("T2", "", "2") + ","
            + product("T3", "", "3") + "," + product("T4", "", "4") + "," + product("T5", "", "5") + ","
            + product("T6", "", "6") + "," + product("T7", "", "7") + "]}";

    /**
     * Builds one product's JSON: sub_category is the name plus " range" and specification wraps
     * "<name> spec" in a paragraph, so product("Pro", ...) gives "Pro range" and "<p>Pro
     * spec</p>".
     */
    private static String product(String name, String image, String category) {
        return "{\"product_name\":\"" + name + "\",\"image_path\":\"" + image + "\",\"category\":\"" + category
                + "\",\"sub_category\":\"" + name + " range\",\"specification\":\"<p>" + name + " spec</p>\"}";
    }

    /**
     * Starts the screen with the given "type" extra and waits for its fetch; each call takes the
     * next queued answer.
     */
    private ProductsActivity open(String type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductsActivity.class).putExtra("type", type);
        ProductsActivity activity = Robolectric.buildActivity(ProductsActivity.class, intent).setup().get();
        awaitFetch();
        return activity;
    }

    private static List<String> names(ProductsActivity activity, int list) {
        return texts(activity.findViewById(list), R.id.tv_name);
    }

    @Test
    public void masandShowsItsFourCategories() throws Exception {
        answer(PRODUCTS);
        ProductsActivity activity = open("0");

        assertEquals("Masand Products", activity.getSupportActionBar().getTitle());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_masand).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_tivona).getVisibility());
        // Response order is kept within a list: "Knapsack 16L" (category 1) comes before "Other"
        // (category 9).
        assertEquals(asList("Knapsack 16L", "Other"), names(activity, R.id.recyclerView_knapsack_masand));
        assertEquals(asList("Pro"), names(activity, R.id.recyclerView_hi_tech_masand));
        assertEquals(emptyList(), names(activity, R.id.recyclerView_foot_and_rocker_masand));
        assertEquals(asList("Bearing"), names(activity, R.id.recyclerView_bearing_sprayers_masand));

        RecyclerView knapsack = activity.findViewById(R.id.recyclerView_knapsack_masand);
        View row = knapsack.getChildAt(0);
        assertEquals("Knapsack 16L range", ((TextView) row.findViewById(R.id.tv_range)).getText().toString());
        // The first knapsack product has an empty image path and its image view must be gone,
        // while "Other", which has a path, must be visible.
        assertEquals(View.GONE, row.findViewById(R.id.image).getVisibility());
        assertEquals(View.VISIBLE, knapsack.getChildAt(1).findViewById(R.id.image).getVisibility());
        assertEquals("GET http://shop.example/mobile_app/get_product.php HTTP/1.1", server.takeRequest().getRequestLine());
    }

    @Test
    public void tivonaShowsItsSevenCategories() throws Exception {
        answer(PRODUCTS);
        ProductsActivity activity = open("1");

        assertEquals("Tivona Products", activity.getSupportActionBar().getTitle());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_masand).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_tivona).getVisibility());
        // The Tivona lists, in the order of categories 1 to 7, so list i must hold only "T" + (i +
        // 1).
        int[] lists = {R.id.rv_knapsack_tivona, R.id.rv_hi_tech_tivona, R.id.rv_battery, R.id.rv_hand_two_in_one,
                R.id.rv_hand_three_in_one, R.id.rv_power, R.id.rv_foot_and_rocker};
        for (int i = 0; i < lists.length; i++) {
            assertEquals(asList("T" + (i + 1)), names(activity, lists[i]));
        }
    }

    @Test
    public void everyButtonCollapsesAndExpandsItsList() throws Exception {
        answer(PRODUCTS);
        ProductsActivity activity = open("0");
        // Four Masand and seven Tivona buttons give 11, because the helper also walks the Tivona
        // layout, which is hidden for type "0".
        assertEquals(11, assertEachButtonFlipsItsList(activity.findViewById(android.R.id.content)));
    }

    @Test
    public void tappingAProductOpensItsDetail() throws Exception {
        answer(PRODUCTS);
        ProductsActivity activity = open("0");
        ((RecyclerView) activity.findViewById(R.id.recyclerView_hi_tech_masand)).getChildAt(0).performClick();

        // The first hi-tech row is "Pro", so the detail screen must show its name, its
        // specification HTML and its image path.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        assertEquals("Pro", ((TextView) detail.findViewById(R.id.tv_offer_title)).getText().toString());
        assertEquals("<p>Pro spec</p>", shadowOf((WebView) detail.findViewById(R.id.webview_offer_detail)).getLastLoadData().data);
        assertNotNull(((SimpleDraweeView) detail.findViewById(R.id.image)).getController());
        assertEquals("http://img/pro.jpg", intent.getStringExtra("imageUrl"));

        // Navigate up must finish the detail screen and then the products screen.
        detail.onSupportNavigateUp();
        assertTrue(detail.isFinishing());
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorsShowTheirToasts() throws Exception {
        // Three failure paths, each on a fresh activity: a status "0" response shows the server's
        // message as the toast.
        answer("{\"status\":\"0\",\"message\":\"No products found\"}");
        open("0");
        assertEquals("No products found", ShadowToast.getTextOfLatestToast());

        // A 500 response counts as unsuccessful, so the generic toast is expected and nothing is
        // parsed.
        server.enqueue(new MockResponse().setResponseCode(500));
        open("1");
        assertEquals("Failed try again", ShadowToast.getTextOfLatestToast());

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must toast and send nothing, so the server's request
        // count stays at the two requests made above.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Robolectric.buildActivity(ProductsActivity.class, new Intent().putExtra("type", "0")).setup();
        assertEquals("No internet connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.getRequestCount());
    }
}
