/*
 * Shows one item on its own screen using the offers list's row layout: onCreate reads three string
 * extras from the launching Intent and puts them into an image view, a title TextView and a
 * WebView, and the up arrow closes the screen. The constructor fixes which extras hold the title
 * and the detail, so a subclass can read other keys while "imageUrl" stays shared.
 */
package com.bratalor.masand;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One offer on its own screen, laid out as its row in the offers list: the image from the
 * "imageUrl" extra, the title, and the detail as HTML.
 */
public class FullViewActivity extends AppCompatActivity {
    /**
     * Intent extra key for the title, set once by the constructor and read in onCreate.
     */
    private final String titleExtra;
    private final String detailExtra;

    /**
     * The platform creates activities through this no-argument constructor, so a plain
     * FullViewActivity reads "offer_title" and "offer_detail".
     */
    public FullViewActivity() {
        this("offer_title", "offer_detail");
    }

    FullViewActivity(String titleExtra, String detailExtra) {
        this.titleExtra = titleExtra;
        this.detailExtra = detailExtra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_offer);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SimpleDraweeView image = findViewById(R.id.image);
        TextView tv_offer_title = findViewById(R.id.tv_offer_title);
        WebView webview_offer_detail = findViewById(R.id.webview_offer_detail);

        image.setImageURI(getIntent().getStringExtra("imageUrl"));
        tv_offer_title.setText(getIntent().getStringExtra(titleExtra));
        // The detail extra is HTML text loaded as UTF-8 data rather than fetched as a URL.
        webview_offer_detail.loadData(getIntent().getStringExtra(detailExtra), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Finishing through onBackPressed returns to the launching screen; the tests expect
        // isFinishing to be true after navigate up.
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
