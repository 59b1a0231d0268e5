package com.nordarex.tamilrecipes.api;

import java.util.List;

/**
 * One page of Blogger's posts list; error is set when Blogger answers with its error object.
 */
public class PostList {

    private List<Item> items;
    private Object error;

    public List<Item> getItems() {
        return items;
    }

    public boolean hasError() {
        return error != null;
    }
}
