/*
 * Binds ItemBlog posts into PostHolder cards, passing getPicture(), the title and the content.
 * getPicture() is null for a post without images, and that null goes to Glide as the picture. The
 * list is held by reference, so a caller that adds posts and then calls notifyDataSetChanged, as
 * LabelPostsActivity does, gets them shown.
 */
package com.nordarex.tamilrecipes.proCodes;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Cards of the recent row and of LabelPostsActivity. A post without pictures shows its title alone.
 */
public class AdapterRecent extends RecyclerView.Adapter<PostHolder> {

    private Context context;
    private List<ItemBlog> list;

    public AdapterRecent(Context context, List<ItemBlog> list) {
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
        ItemBlog post = list.get(position);
        holder.bind(post.getPicture(), post.getTitle(), post.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
