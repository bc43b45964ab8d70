/*
 * Robolectric tests of the parts screen against the mock server. The response's parts must split
 * into two grids by category_type: "1" goes to the hi-tech grid, while "2" and an empty value both
 * go to the knapsack grid, each keeping response order. The test also checks the two-column grid,
 * that an image is set, the GET path, that both section buttons toggle their lists and that
 * navigate up finishes. A status of "0" must show the server's message.
 */
package com.bratalor.masand;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PartsActivityTest extends ServerTest {

    private static String part(String name, String type) {
        return "{\"part_name\":\"" + name + "\",\"image_path\":\"http://img/" + name + ".jpg\",\"category_type\":\"" + type + "\"}";
    }

    @Test
    public void partsFillTwoGridsByCategoryType() throws Exception {
        answer("{\"status\":\"1\",\"all_parts\":[" + part("Nozzle", "2") + "," + part("Pump", "1") + ","
                + part("Lance", "") + "," + part("Gasket", "1") + "]}");
        PartsActivity activity = Robolectric.setupActivity(PartsActivity.class);
        awaitFetch();

        RecyclerView knapsack = activity.findViewById(R.id.recyclerView_knapsack);
        RecyclerView hiTech = activity.findViewById(R.id.recyclerView_hi_tech);
        assertEquals(asList("Nozzle", "Lance"), texts(knapsack, R.id.tv_name));
        assertEquals(asList("Pump", "Gasket"), texts(hiTech, R.id.tv_name));
        assertEquals(2, ((GridLayoutManager) hiTech.getLayoutManager()).getSpanCount());
        // A non-null controller shows that an image URI was set on the first hi-tech row.
        assertNotNull(((SimpleDraweeView) hiTech.getChildAt(0).findViewById(R.id.image)).getController());
        assertEquals("GET http://shop.example/mobile_app/get_parts.php HTTP/1.1", server.takeRequest().getRequestLine());

        // The helper returns how many buttons it toggled, and this screen must have exactly two.
        assertEquals(2, assertEachButtonFlipsItsList(activity.findViewById(android.R.id.content)));
        activity.onSupportNavigateUp();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptyTableShowsTheServersMessage() throws Exception {
        answer("{\"status\":\"0\",\"message\":\"No parts found\"}");
        Robolectric.setupActivity(PartsActivity.class);
        awaitFetch();
        assertEquals("No parts found", ShadowToast.getTextOfLatestToast());
    }
}
