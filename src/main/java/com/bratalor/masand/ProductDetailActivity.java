package com.bratalor.masand;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One product's image, name and specification, laid out as an offer is.
 */
public class ProductDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_offer);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.image);
        TextView tv_name = (TextView) findViewById(R.id.tv_offer_title);
        WebView webview_specification = (WebView) findViewById(R.id.webview_offer_detail);

        image.setImageURI(getIntent().getStringExtra("imageUrl"));
        tv_name.setText(getIntent().getStringExtra("name"));
        webview_specification.loadData(getIntent().getStringExtra("specification"), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
