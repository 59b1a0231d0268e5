package com.nordarex.tamilrecipes.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Blogger v3 client for the paged posts of the recent row and of LabelPostsActivity; it shares
 * Config's client and its blogger.url setting.
 */
public class BloggerAPI {

    public static Service getService() {
        return Config.retrofit.create(Service.class);
    }

    public interface Service {
        @GET
        Call<com.nordarex.tamilrecipes.proCodes.PostList> getPostList(@Url String url);
    }
}
