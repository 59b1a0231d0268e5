package com.nordarex.tamilrecipes.proCodes;

/**
 * One row of the home list. Its position picks the row kind; the featured row shows judul as its
 * title.
 */
public class HomeModel {

    private String judul;

    public HomeModel(String judul) {
        this.judul = judul;
    }

    public String getJudul() {
        return judul;
    }
}
