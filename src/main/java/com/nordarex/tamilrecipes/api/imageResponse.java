package com.nordarex.tamilrecipes.api;

/**
 * One picture of a Blogger post.
 */
public class imageResponse {

    private String url;

    public String getUrl() {
        return url;
    }
}
