/*
 * Builds a home screen out of four kinds of rows, chosen by position: a sliding pager of top
 * posts, a horizontal strip of fixed category labels, a horizontal strip of featured posts, and a
 * paged list of recent posts. The holders are inner classes, so they use the adapter's context.
 * The slider, featured and recent holders fetch posts by label from the Blogger v3 API through
 * Retrofit, fill a list owned by the holder and then notify the inner adapter that shows that
 * list. Each post row shows a shimmer placeholder until a successful response hides it. Creating
 * and binding both branch on getItemViewType, so the cast made at bind matches the holder built
 * for that type.
 */
package com.nordarex.tamilrecipes.proCodes;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.nordarex.tamilrecipes.R;
import com.nordarex.tamilrecipes.Utils.SliderTime;
import com.nordarex.tamilrecipes.activities.LabelActivity;
import com.nordarex.tamilrecipes.activities.LabelPostsActivity;
import com.nordarex.tamilrecipes.adapters.LabelAdapterForHomepage;
import com.nordarex.tamilrecipes.api.BloggerAPI;
import com.nordarex.tamilrecipes.api.Config;
import com.nordarex.tamilrecipes.api.Item;
import com.nordarex.tamilrecipes.api.PostList;
import com.nordarex.tamilrecipes.models.DataModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdapterHome extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * The list is kept by reference and only its size is read here. A row's type depends on its
     * position alone, and the model at that position is passed on to its holder.
     */
    private List<HomeModel> items;
     /**
      * The post list and next_token live in the holder and persist across binds, so binding a
      * holder again keeps its pages and its place in the paging.
      */
     class RecentHolder extends RecyclerView.ViewHolder {
        TextView judul;
         RecyclerView rv;
        List<ItemBlog> post = new ArrayList<>();

         AdapterRecent adapter;
         LinearLayoutManager manager;
         Button btnLoad;
         /**
          * An empty token means no page has been returned yet, so the first page is requested.
          * After that it holds the token of the next page to fetch.
          */
         String next_token = "";
         ShimmerRecyclerView loading;



         /**
          * The inner adapter is bound to the same post list for the holder's whole life, so
          * appending to that list and notifying is enough to show new rows.
          */
         RecentHolder(@NonNull View itemView) {
            super(itemView);

             btnLoad = itemView.findViewById(R.id.btnLoadpost);
            loading = itemView.findViewById(R.id.shimmer1);
            judul = itemView.findViewById(R.id.tv_home2);
             rv = itemView.findViewById(R.id.rv_recent);
             adapter = new AdapterRecent(context, post);
             manager = new LinearLayoutManager(context);
             rv.setLayoutManager(manager);
             rv.setAdapter(adapter);


        }
         void setData(HomeModel model){

             // The button is hidden while a request runs, so one tap sends only one request. It
             // reappears when the response arrives.
             btnLoad.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {

                        loading.setVisibility(View.VISIBLE);
                     btnLoad.setVisibility(View.GONE);
                     setPost();
                 }
             });
             judul.setText("Top Viewed Recipes");

             // Only a bind with no posts yet fetches; later pages load on LOAD MORE.
             if (post.isEmpty()) setPost();


         }


         /**
          * The request is built from the label query, and &pageToken= plus next_token is added
          * once a token exists. For example, if the first page returns token T, the next call
          * requests page T and appends its posts after those already shown.
          */
         private void setPost () {
             loading.setVisibility(View.VISIBLE);
             String url = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/posts/?fetchImages=true&labels=Top Viewed Recipes&key=YOUR_API_KEY";
             if (!next_token.equals("")){
                 url = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/posts/?fetchImages=true&labels=Top Viewed Recipes&key=YOUR_API_KEY&pageToken=" + next_token;
                 loading.setVisibility(View.VISIBLE);
             }
            if (next_token==null)
                return;
            // This call goes through BloggerAPI and reads the PostList type of this package. That
            // is a different class from the api.PostList used by the other holders.
            BloggerAPI.getService().getPostList(url).enqueue(new Callback<com.nordarex.tamilrecipes.proCodes.PostList>() {
                 @Override
                 public void onResponse(Call<com.nordarex.tamilrecipes.proCodes.PostList> call, Response<com.nordarex.tamilrecipes.proCodes.PostList> response) {
                     com.nordarex.tamilrecipes.proCodes.PostList pl = response.body();
                     if (pl != null && pl.getItems() != null) {
                                // addAll appends, so each page adds to the list below the earlier
                                // pages.
                                post.addAll(pl.getItems());

                             adapter.notifyDataSetChanged();
                             loading.setVisibility(View.GONE);

                         // A missing next token marks the last page. The button stays visible but
                         // is disabled and shows the end text instead of LOAD MORE.
                         if (pl.getNextPageToken() != null) {
                             next_token = pl.getNextPageToken();
                             btnLoad.setVisibility(View.VISIBLE);
                             btnLoad.setText("LOAD MORE");
                         } else {
                             btnLoad.setEnabled(false);
                             btnLoad.setVisibility(View.VISIBLE);
                             btnLoad.setText("Recent Post Loaded ");
                         }

                     } else {
                         // A null body or a null item list hides the shimmer and shows the end
                         // text on the button.
                         Log.e("Constraints", "onResponse: no item");
                         btnLoad.setVisibility(View.GONE);
                         loading.setVisibility(View.GONE);

                         btnLoad.setVisibility(View.VISIBLE);
                         btnLoad.setText("Recent Post Loaded");
                     }
                 }
                 @Override
                 public void onFailure(Call<com.nordarex.tamilrecipes.proCodes.PostList> call, Throwable t) {
                     Log.e("Constraints", "onFailure: ", t);
                     // The button comes back so that the page can be asked for again.
                     btnLoad.setVisibility(View.VISIBLE);
                     btnLoad.setText("LOAD MORE");
                 }

             });

         }



    }
    /**
     * Unlike RecentHolder, this holder fetches again on every bind and replaces what it shows with
     * the new response.
     */
    class FeaturedHolder extends RecyclerView.ViewHolder {
        TextView judul,seeAll;
        RecyclerView rv;
        List<CategoryList> post = new ArrayList<>();
        List<Item> items = new ArrayList<>();
        AdapterLabel adapter;
        LinearLayoutManager manager ;
        ShimmerRecyclerView loading;

        FeaturedHolder(@NonNull View itemView) {
            super(itemView);
            loading = itemView.findViewById(R.id.shimmer2);
            judul = itemView.findViewById(R.id.tv_home3);
            rv = itemView.findViewById(R.id.rv_label);
            seeAll = itemView.findViewById(R.id.tv_see_all);
            adapter = new AdapterLabel(context, post);
            manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            rv.setLayoutManager(manager);
            rv.setAdapter(adapter);

        }

        void setData(HomeModel model){
            judul.setText(model.getJudul());

            seeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extra key is spelled "lebel", so the receiving activity has to read that
                    // exact key.
                    Intent i = new Intent(context, LabelPostsActivity.class);
                    i.putExtra("lebel","Featured Recipes");
                    Log.d("TAG", "onClick:  lebel");
                    context.startActivity(i);
                }
            });

            setPost();

        }

        private void setPost () {
            loading.setVisibility(View.VISIBLE);
            String url = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/posts/?fetchImages=true&labels=Featured Recipes&key=YOUR_API_KEY";
            // log the request without the API key
            Log.d("TAG", "setPost: " + url.substring(0, url.indexOf("&key=")));

            // Config.getService() returns the api PostList type. Its hasError flag decides whether
            // the items are used.
            Config.getService().getPostList(url).enqueue(new Callback<PostList>() {
                @Override
                public void onResponse(Call<PostList> call, Response<PostList> response) {
                    PostList pl = response.body();
                    // When the body is null or reports an error, nothing is replaced and the
                    // shimmer stays visible.
                    if (pl != null && response.body() != null && !pl.hasError()) {
                        // items and post hold this response alone, so a new bind shows each post once.
                        items.clear();
                        post.clear();
                        items.addAll(pl.getItems());
                        loading.setVisibility(View.GONE);
                        for (int i=0;i<items.size();i++)
                        {
                            // The first image becomes the card picture; a post without one has none.
                            String url = items.get(i).getPicture();
                            // Each Item is copied into a CategoryList with its id, picture,
                            // published time, title and content, in the order the constructor
                            // expects.
                            CategoryList postList = new CategoryList(items.get(i).getId(),url,items.get(i).getPublished(),items.get(i).getTitle(),items.get(i).getContent());
                            post.add(postList);

                        }
                        adapter.notifyDataSetChanged();
                    } else {

                        loading.setVisibility(View.VISIBLE);

                    }

                }

                // A failed call changes nothing on screen, so the shimmer shown at the start of
                // setPost stays visible.
                @Override
                public void onFailure(Call<PostList> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Shows the top posts in a ViewPager with a TabLayout indicator, and moves it forward with a
     * Timer.
     */
    class SliderHolder extends RecyclerView.ViewHolder {
        ViewPager pagerSlider;
        TabLayout indikator;

        List<CategoryList> post1 = new ArrayList<>();
        List<Item> SliderItems = new ArrayList<>();
        SliderAdaptar adapter1;
        ShimmerRecyclerView loading;
        /**
         * Each holder owns one Timer, which setData replaces on every bind.
         */
        Timer timer;

        SliderHolder(@NonNull View itemView) {
            super(itemView);
            loading = itemView.findViewById(R.id.shimmer3);

            adapter1 = new SliderAdaptar(context, post1);
            pagerSlider = itemView.findViewById(R.id.vp_slider);
            indikator =itemView.findViewById(R.id.indicator_slider);
            
        }

        void setData(HomeModel model){
            // Every bind attaches a new adapter over the same post1 list. setupWithViewPager then
            // makes the indicator tabs follow the pager's pages.
            adapter1 = new SliderAdaptar(context, post1);
            pagerSlider.setAdapter(adapter1);
            indikator.setupWithViewPager(pagerSlider);
            setPost();

            // advance the slider periodically
            if (timer != null) timer.cancel();
            timer = new Timer();
             // The slider task gets the pager and post1, so it sees slides that are added after it
             // has been scheduled.
             SliderTime.time sliderTask = new SliderTime.time(context,pagerSlider,post1);
             // Each bind cancels the Timer of the bind before and starts a new one. The task first
             // runs after 4000 ms and then every 6000 ms, so it runs at 4 s, 10 s, 16 s and so on.
             // Timer tasks run on the Timer's own thread, not the UI thread.
             timer.scheduleAtFixedRate(sliderTask,4000,6000);




        }
        private void setPost () {
            loading.setVisibility(View.VISIBLE);
            String url = "https://www.googleapis.com/blogger/v3/blogs/YOUR_BLOG_ID/posts/?fetchImages=true&labels=Top Posts Recipes&key=YOUR_API_KEY";
            Config.getService().getPostList(url).enqueue(new Callback<PostList>() {
                @Override
                public void onResponse(Call<PostList> call, Response<PostList> response) {

                    PostList pl = response.body();
                    if (pl != null && response.body() != null && !pl.hasError()) {
                        // SliderItems holds this response alone, and isExist keeps slides of an
                        // earlier bind from being added twice.
                        SliderItems.clear();
                        SliderItems.addAll(pl.getItems());
                        // Unlike post1, the shimmer is hidden only when the response is usable. An
                        // error keeps it visible.
                        loading.setVisibility(View.GONE);
                        if (!SliderItems.isEmpty()) Log.d("TAG", "onResponse: "+SliderItems.get(0).getTitle());

                        for (int i = 0; i<SliderItems.size(); i++)
                        {
                            String url = SliderItems.get(i).getPicture();
                                Log.d("TAG", "onResponse: " +url);
                            CategoryList postList = new CategoryList(SliderItems.get(i).getId(),url,SliderItems.get(i).getPublished(),SliderItems.get(i).getTitle(),SliderItems.get(i).getContent());
                            if (!isExist(postList.getId())) post1.add(postList);
                            // The pager is notified once for each item in the loop, not only after
                            // the whole response has been copied.
                            adapter1.notifyDataSetChanged();


                        }

                    } else {

                        loading.setVisibility(View.VISIBLE);

                    }

                }

                @Override
                public void onFailure(Call<PostList> call, Throwable t) {

                }
            });
        }


        /**
         * Finds an id with a linear scan over post1. For example, if post1 holds ids a and b, then
         * a returns true and is skipped, while c returns false and is added.
         */
        private boolean isExist(String id) {
            for (int i = 0; i < post1.size(); i++) {
                if (id.equals(post1.get(i).getId())) {
                    return true;
                }

            }
            return false;
        }


    }

    /**
     * The context is used to inflate every row and is passed to every inner adapter and started
     * activity.
     */
    public AdapterHome(Context context, List<HomeModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * These are the view-type codes returned by getItemViewType and used for dispatch at create
     * and bind time.
     */
    private static final int SLIDER=0;
    private static final int CATEGORY=1;
    private static final int FEATURED=2;
    private static final int RECENT=3;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Each type inflates its own layout, and the holder's constructor looks up its views by id
        // in that layout.
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder viewHolder = null;
        // getItemViewType only returns 0 to 3, so viewHolder is never left null here.
        if (viewType == SLIDER) {
            View v = inflater.inflate(R.layout.list_slider, parent, false);
            viewHolder = new SliderHolder(v);
        }
        /*Layout 1 Category*/
        else  if (viewType == CATEGORY) {
            View v = inflater.inflate(R.layout.list_labels_home, parent, false);
            viewHolder = new CategoryHolder(v);
        }
        else  if (viewType == FEATURED) {
            View v = inflater.inflate(R.layout.list_featured_home, parent, false);
            viewHolder = new FeaturedHolder(v);

        }

        else  if (viewType == RECENT) {
            View v = inflater.inflate(R.layout.list_recent, parent, false);
            viewHolder = new RecentHolder(v);
        }

        return viewHolder;




    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Each cast holds because the holder was created for the type of this same position.
        // CategoryHolder takes no model, as its labels are fixed.
        if (getItemViewType(position)==SLIDER){
            ((SliderHolder) holder).setData(items.get(position));
        }
        else if (getItemViewType(position)==RECENT){
            ((RecentHolder) holder).setData(items.get(position));
        }
        else if (getItemViewType(position)==FEATURED){
            ((FeaturedHolder) holder).setData(items.get(position));
        }

        else if (getItemViewType(position)==CATEGORY){
            ((CategoryHolder) holder).setData();
        }




    }

    @Override
    public int getItemCount() {
        // The row count is the model list's size, so a list of two items shows only the slider and
        // the category rows.
        return items.size();
    }

    /**
     * Positions 0, 1 and 2 each map to one fixed type, and every later position is RECENT. With
     * five items, positions 3 and 4 are both recent rows.
     */
    @Override
    public int getItemViewType(int position) {


         if (position==0)
         {
            return SLIDER;
         }
        else  if (position==1)
         {
            return CATEGORY;
         }
          if (position==2)
         {
             return FEATURED;
         }

        else {
            return RECENT;
        }



    }
    /**
     * Shows a horizontal strip of fixed category labels with a See All link, and makes no network
     * call.
     */
    class CategoryHolder extends RecyclerView.ViewHolder
    {
        RecyclerView rvLabels;
        TextView txtSeeAll;



        CategoryHolder(@NonNull View itemView) {
            super(itemView);
            rvLabels = itemView.findViewById(R.id.rv_label_homepage);
            txtSeeAll=itemView.findViewById(R.id.tv_see_all);


        }

        void setData(){



            // Twenty fixed labels go into a new list and a new adapter on every bind, so the strip
            // shows the same labels each time.
            ArrayList<com.nordarex.tamilrecipes.models.DataModel> al_random = new ArrayList<>();

            al_random.add(new DataModel("சைவ  உணவுகள்"));
            al_random.add(new DataModel("அசைவ  உணவுகள்"));
            al_random.add(new DataModel("சைவ குழம்பு வகைகள்"));
            al_random.add(new DataModel("அசைவ குழம்பு வகைகள்"));
            al_random.add(new DataModel("பிரியாணி"));
            al_random.add(new DataModel("செட்டிநாடு உணவுகள்"));
            al_random.add(new DataModel("மீன் உணவுகள்"));
            al_random.add(new DataModel("சைடு டிஷ்-அசைவம்"));
            al_random.add(new DataModel("சட்னி வகைகள்"));
            al_random.add(new DataModel("சிறுதானிய உணவுகள்"));
            al_random.add(new DataModel("சூப் வகைகள்"));
            al_random.add(new DataModel("பலகாரங்கள்"));
            al_random.add(new DataModel("காரவகைகள்"));
            al_random.add(new DataModel("இனிப்பு வகைகள்"));
            al_random.add(new DataModel("கூட்டு-பொரியல்- வறுவல்"));
            al_random.add(new DataModel("முட்டை உணவுகள்"));
            al_random.add(new DataModel("ஜூஸ் வகைகள்"));
            al_random.add(new DataModel("காபி டீ வகைகள்"));
            al_random.add(new DataModel("துரித உணவுகள்"));
            al_random.add(new DataModel("ஆரோக்கியம்-டிப்ஸ்"));
            LabelAdapterForHomepage adapter2 = new LabelAdapterForHomepage(context, al_random);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
            rvLabels.setLayoutManager(layoutManager);
            rvLabels.setAdapter(adapter2);

            // This opens the full label list with no extras, unlike the featured See All, which
            // passes a label.
            txtSeeAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i = new Intent(context, LabelActivity.class);
                    context.startActivity(i);



                }
            });





        }


    }

}
