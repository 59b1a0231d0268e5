package com.nordarex.tamilrecipes.proCodes;

import java.util.List;

/**
 * One page of Blogger's posts list for the recent row; nextPageToken is null on the last page.
 */
public class PostList {

    private List<ItemBlog> items;
    private String nextPageToken;

    public List<ItemBlog> getItems() {
        return items;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }
}
