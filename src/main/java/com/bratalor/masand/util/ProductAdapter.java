/*
 * Feeds a RecyclerView of products: each row shows the product's name and range as text and, when
 * the product has one, its image through Fresco. Tapping a row opens ProductDetailActivity with
 * the image URL, name and specifications as extras. The list passed in is read directly rather
 * than copied.
 */
package com.bratalor.masand.util;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratalor.masand.ProductDetailActivity;
import com.bratalor.masand.R;

import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ViewHolder> {
    private final List<ItemProduct> allItems;
    /**
     * Context used to start ProductDetailActivity when a row is tapped.
     */
    private Context context;

    public ProductAdapter(Context context, List<ItemProduct> items) {
        allItems = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ItemProduct item = allItems.get(holder.getAdapterPosition());
        holder.tv_name.setText(item.getName());
        holder.tv_range.setText(item.getRange());
        // An empty image string hides the image view. getImage must not return null, or
        // equalsIgnoreCase would throw.
        if (item.getImage().equalsIgnoreCase("")) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setImageURI(item.getImage());
            // Visibility is reset here because holders are recycled: a row first bound to an item
            // with image "" goes GONE, and if it is later rebound to an item with a URL it would
            // stay hidden without this line.
            holder.image.setVisibility(View.VISIBLE);
        }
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
        public final TextView tv_name;
        public final TextView tv_range;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = view.findViewById(R.id.image);
            tv_name = view.findViewById(R.id.tv_name);
            tv_range = view.findViewById(R.id.tv_range);
            // Looks up the item at click time by the holder's current position, so a recycled
            // holder opens the product it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ItemProduct item = allItems.get(ViewHolder.this.getAdapterPosition());
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    intent.putExtra("imageUrl", item.getImage());
                    intent.putExtra("name", item.getName());
                    // Specifications are passed under the singular key specification, so the
                    // detail screen has to read them under that name.
                    intent.putExtra("specification", item.getSpecifications());
                    context.startActivity(intent);
                }
            });
        }
    }
}
