/*
 * RecyclerView adapter over a list of ItemPart: each row inflates item_part and binds the part's
 * name to tv_name and its image URL to a Fresco SimpleDraweeView. It holds the caller's list
 * reference, so later changes to that list appear only after the adapter is notified. The Context
 * argument is not kept.
 */
package com.bratalor.masand.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.bratalor.masand.R;

import java.util.List;

public class PartsAdapter extends RecyclerView.Adapter<PartsAdapter.ViewHolder> {
    private final List<ItemPart> allItems;

    public PartsAdapter(Context context, List<ItemPart> items) {
        allItems = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_part, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is looked up by the holder's adapter position rather than by the position
        // argument.
        final ItemPart item = allItems.get(holder.getAdapterPosition());
        holder.tv_name.setText(item.getName());
        holder.image.setImageURI(item.getImageUrl());
    }

    @Override
    public int getItemCount() {
        return allItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;
        public final TextView tv_name;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            tv_name = view.findViewById(R.id.tv_name);
        }
    }
}
