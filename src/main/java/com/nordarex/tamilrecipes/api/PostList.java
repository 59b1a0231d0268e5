package com.nordarex.tamilrecipes.api;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of Blogger's posts list; error is set when Blogger answers with its error object.
 */
public class PostList {

    private List<Item> items;
    private Object error;

    public List<Item> getItems() {
        // Blogger leaves items out when a label has no posts.
        return items == null ? new ArrayList<>() : items;
    }

    public boolean hasError() {
        return error != null;
    }
}
