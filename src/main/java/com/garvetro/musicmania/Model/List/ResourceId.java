/*
 * Gson reads the id of the video an Item plays into videoId.
 */
package com.garvetro.musicmania.Model.List;

public class ResourceId {
    String videoId;

    public String getVideoId() {
        return videoId;
    }
}
