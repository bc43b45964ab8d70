package com.bratalor.masand;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * One offer on its own screen, laid out as its row in the offers list.
 */
public class FullViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_offer);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        SimpleDraweeView image = (SimpleDraweeView) findViewById(R.id.image);
        TextView tv_offer_title = (TextView) findViewById(R.id.tv_offer_title);
        WebView webview_offer_detail = (WebView) findViewById(R.id.webview_offer_detail);

        image.setImageURI(getIntent().getStringExtra("imageUrl"));
        tv_offer_title.setText(getIntent().getStringExtra("offer_title"));
        webview_offer_detail.loadData(getIntent().getStringExtra("offer_detail"), "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}
