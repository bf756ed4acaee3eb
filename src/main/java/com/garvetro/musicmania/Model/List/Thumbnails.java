package com.garvetro.musicmania.Model.List;

/**
 * The medium and high thumbnails of a video; each carries its url.
 */
public class Thumbnails {
    Thumbnail medium;
    Thumbnail high;

    public Thumbnail getMedium() {
        return medium;
    }

    public Thumbnail getHigh() {
        return high;
    }

    public static class Thumbnail {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
