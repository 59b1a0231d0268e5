package com.nordarex.tamilrecipes.proCodes;

/**
 * A post as the slider and the featured row show it: url is its first picture.
 */
public class CategoryList {

    private String id, url, published, title, content;

    public CategoryList(String id, String url, String published, String title, String content) {
        this.id = id;
        this.url = url;
        this.published = published;
        this.title = title;
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
