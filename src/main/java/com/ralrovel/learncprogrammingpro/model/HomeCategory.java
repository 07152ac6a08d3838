/*
 * Holds one home card's data, set once in the constructor with no setters. Dashboard builds six of
 * these and HomeCategoryAdapter displays them.
 */
package com.ralrovel.learncprogrammingpro.model;

/**
 * One card of the home grid: its title, subtitle and image (a drawable resource id).
 */
public class HomeCategory {

    private String title;
    private String subTitle;
    private int imgBackground;

    public HomeCategory(String title, String subTitle, int imgBackground) {
        this.title = title;
        this.subTitle = subTitle;
        this.imgBackground = imgBackground;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getImgBackground() {
        return imgBackground;
    }
}
