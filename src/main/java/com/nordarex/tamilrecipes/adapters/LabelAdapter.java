/*
 * Binds a list of DataModel labels into cells inflated from item_label. The layout's root must be
 * a TextView, since onBindViewHolder casts itemView to one. Clicks go to the listener given at
 * construction, which is how LabelAdapterForHomepage decides what a tap does.
 */
package com.nordarex.tamilrecipes.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.models.DataModel;

import java.util.ArrayList;

/**
 * A cell per label showing its name; a tap reports the cell's position to the listener.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface itemClickListener {
        void onItemClick(View view, int position);
    }

    private ArrayList<DataModel> list;
    private Context context;
    private itemClickListener listener;

    public LabelAdapter(ArrayList<DataModel> list, Context context, itemClickListener listener) {
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_label, parent, false);
        // An anonymous subclass is enough because RecyclerView.ViewHolder is abstract and the cell
        // needs no fields of its own.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind, so it follows
                // items that moved; RecyclerView returns NO_POSITION (-1) for a holder no longer
                // in the adapter.
                listener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
