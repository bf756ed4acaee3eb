package com.garvetro.musicmania.Model.List;

/**
 * The medium and high thumbnails of a video; each carries its url. A deleted or private video comes
 * with no thumbnails, and then each of them has a null url.
 */
public class Thumbnails {
    Thumbnail medium;
    Thumbnail high;

    public Thumbnail getMedium() {
        return medium != null ? medium : new Thumbnail();
    }

    public Thumbnail getHigh() {
        return high != null ? high : new Thumbnail();
    }

    public static class Thumbnail {
        String url;

        public String getUrl() {
            return url;
        }
    }
}
