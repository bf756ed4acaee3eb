package com.garvetro.musicmania.Model.List;

import java.util.List;

/**
 * One page of a playlistItems answer, as Gson reads it.
 */
public class ListResponse {
    List<Item> items;
    PageInfo pageInfo;
    String nextPageToken;
    String prevPageToken;

    public List<Item> getItems() {
        return items;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getPrevPageToken() {
        return prevPageToken;
    }
}
