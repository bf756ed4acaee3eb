package com.garvetro.musicmania.Model;

/**
 * One entry of the home screen's category row: the name sent as the "clicked" extra and the URL
 * of its picture.
 */
public class Category {
    String name;
    String imageUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
