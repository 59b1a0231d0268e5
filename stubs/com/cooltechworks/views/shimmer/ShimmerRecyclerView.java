// Stand-in for ShimmerRecyclerView, which no registry serves: a plain RecyclerView that layouts
// can hold; it draws no shimmer, the layouts give it a plain background.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ShimmerRecyclerView extends RecyclerView {

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
