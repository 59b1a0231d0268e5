package com.nordarex.tamilrecipes.api;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Blogger v3 client for the posts of the slider and the featured row. The callers pass whole URLs.
 * The system property blogger.url (for example http://127.0.0.1:8090/) sends every request to its
 * scheme, host and port instead, path and query kept.
 */
public class Config {

    static final Retrofit retrofit = new Retrofit.Builder()
            .baseUrl("https://www.googleapis.com/")
            .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                HttpUrl to = HttpUrl.parse(System.getProperty("blogger.url", ""));
                if (to != null) {
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(to.scheme()).host(to.host()).port(to.port()).build()).build();
                }
                return chain.proceed(request);
            }).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static Service getService() {
        return retrofit.create(Service.class);
    }

    public interface Service {
        @GET
        Call<PostList> getPostList(@Url String url);
    }
}
