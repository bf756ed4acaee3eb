/*
 * Holds the per-video data of an Item as Gson reads it; the video id sits inside resourceId and
 * the picture URLs inside thumbnails.
 */
package com.garvetro.musicmania.Model.List;

public class Snippet {
    String title;
    int position;
    Thumbnails thumbnails;
    ResourceId resourceId;

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public ResourceId getResourceId() {
        return resourceId;
    }
}
