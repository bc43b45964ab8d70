package com.bratalor.masand;

/**
 * One product's image, name and specification, shown as an offer is.
 */
public class ProductDetailActivity extends FullViewActivity {

    public ProductDetailActivity() {
        super("name", "specification");
    }
}
