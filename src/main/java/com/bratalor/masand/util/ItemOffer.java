/*
 * Holder for one offer parsed by MainActivity: title, HTML detail and image path, filled from the
 * JSON keys offer_title, offer_detail and image_path.
 */
package com.bratalor.masand.util;

public class ItemOffer {
    private String offerTitle;
    private String offerDetail;
    private String offerImage;

    public String getOfferTitle() {
        return offerTitle;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public String getOfferDetail() {
        return offerDetail;
    }

    public void setOfferDetail(String offerDetail) {
        this.offerDetail = offerDetail;
    }

    public String getOfferImage() {
        return offerImage;
    }

    public void setOfferImage(String offerImage) {
        this.offerImage = offerImage;
    }
}
