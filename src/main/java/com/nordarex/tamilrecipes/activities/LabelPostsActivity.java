/*
 * Lists the posts of one Blogger label. onCreate reads the label from the intent, shows it in the
 * toolbar, binds an AdapterRecent over the posts field and then asks Blogger for that label's
 * posts. The adapter and the callback hold the same list object, so the response fills it in place
 * and notifies the adapter; on Android, Retrofit delivers that callback on the main thread. A
 * failed request is only logged and leaves the list empty.
 */
package com.nordarex.tamilrecipes.activities;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.api.BloggerAPI;
import com.nordarex.tamilrecipes.proCodes.AdapterRecent;
import com.nordarex.tamilrecipes.proCodes.ItemBlog;
import com.nordarex.tamilrecipes.proCodes.PostList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts of the Blogger label sent under "lebel". A tap on a post opens it in DetailActivity.
 */
public class LabelPostsActivity extends AppCompatActivity {

    /**
     * Handed to the adapter by reference; it must stay the same object, or addAll and
     * notifyDataSetChanged would not reach the screen.
     */
    private List<ItemBlog> posts = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_label);

        String label = getIntent().getStringExtra("lebel");
        TextView txt = findViewById(R.id.toolbar_title);
        txt.setText(label);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.list);
        AdapterRecent adapter = new AdapterRecent(this, posts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // The label fills the labels query parameter, and fetchImages=true asks Blogger for each
        // post's images, which the cards read through getPicture().
        String url = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/posts/?fetchImages=true&labels=" + label + "&key=YOUR_API_KEY";
        BloggerAPI.getService().getPostList(url).enqueue(new Callback<PostList>() {
            @Override
            public void onResponse(Call<PostList> call, Response<PostList> response) {
                // body() is null for a non-2xx answer, so that case is skipped by the same check.
                PostList pl = response.body();
                // A label without posts has no items.
                if (pl != null && pl.getItems() != null) {
                    posts.addAll(pl.getItems());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<PostList> call, Throwable t) {
                Log.e("LabelPostsActivity", "onFailure: ", t);
            }
        });
    }
}
