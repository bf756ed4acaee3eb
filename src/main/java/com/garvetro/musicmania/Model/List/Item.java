package com.garvetro.musicmania.Model.List;

/**
 * One video of a playlist.
 */
public class Item {
    Snippet snippet;

    public Snippet getSnippet() {
        return snippet;
    }
}
