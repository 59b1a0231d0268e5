package com.nordarex.tamilrecipes.api;

import java.util.List;

/**
 * One Blogger post; images holds its pictures when the request asks for fetchImages.
 */
public class Item {

    private String id, published, title, content;
    private List<imageResponse> images;

    public String getId() {
        return id;
    }

    public String getPublished() {
        return published;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** The URL of the post's first picture, or null when it has none. */
    public String getPicture() {
        return images == null || images.isEmpty() ? null : images.get(0).getUrl();
    }
}
