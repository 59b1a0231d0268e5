package com.nordarex.tamilrecipes.models;

/**
 * One Blogger label, as the label grid and the home strip show it.
 */
public class DataModel {

    private String name;

    public DataModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
