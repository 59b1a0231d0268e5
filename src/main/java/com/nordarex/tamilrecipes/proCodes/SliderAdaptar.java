/*
 * Makes each slider page from a PostHolder built outside any RecyclerView. instantiateItem
 * inflates the card into the container, binds the post's picture, title and content, adds the
 * card's view and returns that view as the page key. isViewFromObject compares the key by identity
 * and destroyItem detaches it, so a page's view and its key must stay the same object.
 */
package com.nordarex.tamilrecipes.proCodes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the home slider, a card per post.
 */
public class SliderAdaptar extends PagerAdapter {

    private Context context;
    private List<CategoryList> list;

    public SliderAdaptar(Context context, List<CategoryList> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PostHolder holder = new PostHolder(context, container);
        CategoryList post = list.get(position);
        holder.bind(post.getUrl(), post.getTitle(), post.getContent());
        container.addView(holder.itemView);
        return holder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
