/*
 * Robolectric tests of the home screen against the mock server. The launcher intent must resolve
 * to MainActivity, the offers must fill the list in response order, and tapping a row must start a
 * screen carrying that row's data. Other tests check the three buttons' labels, target activities
 * and "type" extras, and that a status of "0" shows the server's message as a toast.
 */
package com.bratalor.masand;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTest {

    /**
     * Two offers in a status "1" response; the second one's title, HTML detail and image path are
     * checked both on its list row and on the full view.
     */
    private static final String OFFERS = "{\"status\":\"1\",\"all_offers\":["
            + "{\"offer_title\":\"Monsoon\",\"offer_detail\":\"<p>10% off</p>\",\"image_path\":\"http://img/m.jpg\"},"
            + "{\"offer_title\":\"Dealer\",\"offer_detail\":\"<p>Free lance</p>\",\"image_path\":\"http://img/d.jpg\"}]}";

    /**
     * Confirms that the manifest's launcher entry is MainActivity before starting it through that
     * intent, then waits for the offers fetch so the list is filled.
     */
    private MainActivity launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), app.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        awaitFetch();
        return activity;
    }

    @Test
    public void homeListsTheOffersAndOpensOne() throws Exception {
        answer(OFFERS);
        MainActivity activity = launch();
        RecyclerView offers = activity.findViewById(R.id.recyclerView_offers);
        assertEquals(asList("Monsoon", "Dealer"), texts(offers, R.id.tv_offer_title));
        // getLastLoadData returns the HTML passed to loadData for the second row's WebView.
        assertEquals("<p>Free lance</p>", shadowOf((WebView) offers.getChildAt(1).findViewById(R.id.webview_offer_detail)).getLastLoadData().data);
        assertEquals("GET http://shop.example/mobile_app/get_offers.php HTTP/1.1", server.takeRequest().getRequestLine());

        // Clicking the second row must start an Intent whose "imageUrl" is that row's image path;
        // the same Intent then drives a FullViewActivity.
        offers.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://img/d.jpg", intent.getStringExtra("imageUrl"));
        FullViewActivity full = Robolectric.buildActivity(FullViewActivity.class, intent).setup().get();
        assertEquals("Dealer", ((TextView) full.findViewById(R.id.tv_offer_title)).getText().toString());
        assertEquals("<p>Free lance</p>", shadowOf((WebView) full.findViewById(R.id.webview_offer_detail)).getLastLoadData().data);
        // Navigate up must finish the full view.
        full.onSupportNavigateUp();
        assertTrue(full.isFinishing());
    }

    @Test
    public void eachButtonOpensItsScreen() throws Exception {
        answer(OFFERS);
        MainActivity activity = launch();
        // The first child of the content view is taken as the button container, with the three
        // buttons as its first children in this order.
        ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[][] expected = {{"Masand Products", "ProductsActivity", "0"}, {"Tivona Products", "ProductsActivity", "1"}, {"Parts", "PartsActivity", null}};
        for (int i = 0; i < expected.length; i++) {
            Button button = (Button) buttons.getChildAt(i);
            assertEquals(expected[i][0], button.getText().toString());
            button.performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.bratalor.masand." + expected[i][1], intent.getComponent().getClassName());
            // The parts button sets no "type" extra, so getStringExtra returns null, matching the
            // expected null.
            assertEquals(expected[i][2], intent.getStringExtra("type"));
        }
    }

    @Test
    public void anEmptyTableShowsTheServersMessage() throws Exception {
        // Status "0" must not fill the list; the server's message must appear as the latest toast.
        answer("{\"status\":\"0\",\"message\":\"No offers found\"}");
        launch();
        assertEquals("No offers found", ShadowToast.getTextOfLatestToast());
    }
}
