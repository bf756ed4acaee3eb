package com.garvetro.musicmania.Model.List;

/**
 * One video of a playlist.
 */
public class Item {
    Snippet snippet;

    public Item() {
    }

    /**
     * The item of a stored video, known by its id, image and title alone.
     */
    public Item(String videoId, String image, String title) {
        snippet = new Snippet();
        snippet.title = title;
        snippet.resourceId = new ResourceId();
        snippet.resourceId.videoId = videoId;
        snippet.thumbnails = new Thumbnails();
        snippet.thumbnails.high = new Thumbnails.Thumbnail();
        snippet.thumbnails.high.url = image;
    }

    public Snippet getSnippet() {
        return snippet;
    }
}
