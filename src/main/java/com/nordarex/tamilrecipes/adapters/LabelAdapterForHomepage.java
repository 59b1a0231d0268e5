/*
 * Reuses LabelAdapter's cells and supplies a click listener that looks up the tapped position in
 * the same list and starts LabelPostsActivity with that label's name. The listener captures the
 * constructor's context and list, so the list's contents are read at tap time.
 */
package com.nordarex.tamilrecipes.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.nordarex.tamilrecipes.activities.LabelPostsActivity;
import com.nordarex.tamilrecipes.models.DataModel;

import java.util.ArrayList;

/**
 * The home screen's strip of labels; a tap opens LabelPostsActivity with the label under "lebel".
 */
public class LabelAdapterForHomepage extends LabelAdapter {

    public LabelAdapterForHomepage(Context context, ArrayList<DataModel> list) {
        super(list, context, new itemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(context, LabelPostsActivity.class);
                intent.putExtra("lebel", list.get(position).getName());
                context.startActivity(intent);
            }
        });
    }
}
