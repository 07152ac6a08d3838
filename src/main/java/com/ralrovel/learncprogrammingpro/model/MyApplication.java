/*
 * Holds one app or study-material card: its name, its details, its link and its image link. All
 * four are fixed at construction and read through the getters.
 */
package com.ralrovel.learncprogrammingpro.model;

/**
 * One card of the more-apps and study-material grids. The link is a store package id or a full
 * URL, as the adapter's list type says.
 */
public class MyApplication {

    private String name;
    private String details;
    private String link;
    /**
     * The location of the card's image, kept as a plain string, the same way the link is kept.
     */
    private String photoLink;

    public MyApplication(String name, String details, String link, String photoLink) {
        this.name = name;
        this.details = details;
        this.link = link;
        this.photoLink = photoLink;
    }

    public String getName() {
        return name;
    }

    public String getDetails() {
        return details;
    }

    public String getLink() {
        return link;
    }

    public String getPhotoLink() {
        return photoLink;
    }
}
