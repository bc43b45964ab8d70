/*
 * Feeds a RecyclerView of offers: each row shows the offer's title as text, its detail as HTML in
 * a WebView and its image through Fresco's SimpleDraweeView. Tapping a row opens FullViewActivity
 * and passes the image URL, title and detail as intent extras. The adapter reads the list it was
 * given directly, so changes to that list show only after the adapter is notified.
 */
package com.bratalor.masand.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratalor.masand.FullViewActivity;
import com.bratalor.masand.R;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.ViewHolder> {
    private final List<ItemOffer> allItems;
    /**
     * Context that builds and starts the FullViewActivity intent when a row is tapped.
     */
    private Context context;

    public OfferAdapter(Context context, List<ItemOffer> items) {
        allItems = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ItemOffer item = allItems.get(holder.getAdapterPosition());
        holder.tv_offer_title.setText(item.getOfferTitle());
        // Both WebView scroll bars are hidden before loading, so the row shows the detail without
        // scroll indicators.
        holder.webview_offer_detail.setVerticalScrollBarEnabled(false);
        holder.webview_offer_detail.setHorizontalScrollBarEnabled(false);
        // The detail string is rendered as an HTML document declared as UTF-8.
        holder.webview_offer_detail.loadData(item.getOfferDetail(), "text/html; charset=utf-8", "utf-8");
        holder.image.setImageURI(item.getOfferImage());
    }

    @Override
    public int getItemCount() {
        return allItems.size();
    }

    /**
     * Caches the row's views once for each inflated layout and attaches the tap handler a single
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;
        public final View mView;
        public final TextView tv_offer_title;
        public final WebView webview_offer_detail;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            tv_offer_title = view.findViewById(R.id.tv_offer_title);
            image = view.findViewById(R.id.image);
            webview_offer_detail = view.findViewById(R.id.webview_offer_detail);
            // The listener is created once per holder, so it looks up the item at click time
            // through getAdapterPosition instead of capturing the item bound earlier. A recycled
            // holder therefore opens the offer it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ItemOffer item = allItems.get(ViewHolder.this.getAdapterPosition());
                    Intent intent = new Intent(context, FullViewActivity.class);
                    // FullViewActivity receives these three values under the keys imageUrl,
                    // offer_title and offer_detail.
                    intent.putExtra("imageUrl", item.getOfferImage());
                    intent.putExtra("offer_title", item.getOfferTitle());
                    intent.putExtra("offer_detail", item.getOfferDetail());
                    context.startActivity(intent);
                }
            });
        }
    }
}
