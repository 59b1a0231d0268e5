package com.nordarex.tamilrecipes.proCodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.activities.DetailActivity;

/**
 * The card of one post, its picture and title, in the slider, the featured row, the recent row and
 * LabelPostsActivity. A tap opens the post in DetailActivity.
 */
public class PostHolder extends RecyclerView.ViewHolder {

    PostHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.item_post, parent, false));
    }

    void bind(String picture, String title, String content) {
        Glide.with(itemView).load(picture).into((ImageView) itemView.findViewById(R.id.iv_post));
        ((TextView) itemView.findViewById(R.id.tv_post)).setText(title);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DetailActivity.open(v.getContext(), title, content);
            }
        });
    }
}
