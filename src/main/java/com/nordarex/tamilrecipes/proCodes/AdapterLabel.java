/*
 * Binds CategoryList posts into PostHolder cards. Binding passes the post's url into the picture
 * slot, together with its title and content, so a tap on the card can open DetailActivity with
 * them.
 */
package com.nordarex.tamilrecipes.proCodes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Cards of the featured row.
 */
public class AdapterLabel extends RecyclerView.Adapter<PostHolder> {

    private Context context;
    private List<CategoryList> list;

    public AdapterLabel(Context context, List<CategoryList> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PostHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PostHolder(context, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull PostHolder holder, int position) {
        CategoryList post = list.get(position);
        holder.bind(post.getUrl(), post.getTitle(), post.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
