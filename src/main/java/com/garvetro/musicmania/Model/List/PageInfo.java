/*
 * Gson reads the total item count of a playlist page into totalResults.
 */
package com.garvetro.musicmania.Model.List;

public class PageInfo {
    int totalResults;

    public int getTotalResults() {
        return totalResults;
    }
}
