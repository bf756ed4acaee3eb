/*
 * Checks MyDatabase in one pass under Robolectric: duplicate adds, first-played order, likes, and
 * an id holding a quote and SQL text.
 */
package com.garvetro.musicmania;

import static org.junit.Assert.assertEquals;

import com.garvetro.musicmania.Model.MyDatabase;
import com.garvetro.musicmania.Model.VideoClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyDatabaseTest {

    @Test
    public void aVideoIsStoredOnceInFirstPlayedOrderAndKeepsItsLike() {
        MyDatabase database = new MyDatabase(RuntimeEnvironment.getApplication());
        database.addVideo("a", "image a", "title a");
        // This id must round-trip as plain data: stored as its own row, its like read back as 0,
        // and the table still there for the reads below.
        database.addVideo("b'; DROP TABLE videos; --", "image b", "title b");
        database.updateLike("a", 1);
        // A second add of "a" changes nothing: it stays first, keeping its old title and its like
        // of 1.
        database.addVideo("a", "new image", "new title");

        List<VideoClass> all = database.getAllVideos();
        assertEquals(2, all.size());
        assertEquals("a", all.get(0).getVid());
        assertEquals("title a", all.get(0).getVtitle());
        assertEquals(1, all.get(0).getVlike());
        assertEquals(1, database.getLike("a"));
        assertEquals(0, database.getLike("b'; DROP TABLE videos; --"));
        // An id never stored reads as 0 rather than failing.
        assertEquals(0, database.getLike("never played"));

        List<VideoClass> liked = database.getLikedVideos();
        assertEquals(1, liked.size());
        assertEquals("a", liked.get(0).getVid());
        database.updateLike("a", 0);
        assertEquals(0, database.getLikedVideos().size());
    }
}
