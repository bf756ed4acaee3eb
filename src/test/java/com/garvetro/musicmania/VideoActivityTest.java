/*
 * Plays videos through VideoActivity, reached by tapping rows in MainActivity's Hindi section or
 * in FavVideosActivity, and checks the embedded URL, the title, the like button and the up-next
 * list. MyDatabase is read directly to confirm stored plays and likes, and DataClass's static
 * current item and video list show how up next was reordered. Results are fed back by hand with
 * receiveResult, since Robolectric does not deliver an activity's result to the one that started
 * it.
 */
package com.garvetro.musicmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.MyDatabase;
import com.sackcentury.shinebuttonlib.ShineButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The player, its likes and the favourites list.
 */
public class VideoActivityTest extends AppTest {

    /**
     * The Hindi section is the third container on the main screen; the intent the tap started is
     * returned unlaunched, so play can build an activity from it once or many times.
     */
    static Intent tapHindiVideo(MainActivity main, int position) {
        tapRow(main.findViewById(R.id.container_third).findViewById(R.id.recyclerView), position);
        return nextStarted(main, VideoActivity.class);
    }

    static VideoActivity play(Intent intent) {
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    /**
     * The URL last given to the WebView, read from Robolectric's shadow; the embed URL ends in the
     * video id.
     */
    static String loadedUrl(VideoActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    static String videoId(Item item) {
        return item.getSnippet().getResourceId().getVideoId();
    }

    @Test
    public void playingAVideoShowsItAndAddsItToRecentlyPlayed() throws Exception {
        MainActivity main = MainActivityTest.startLoaded();
        Intent intent = tapHindiVideo(main, 1);

        VideoActivity video = play(intent);
        assertEquals("https://www.youtube.com/embed/Hin00000002", loadedUrl(video));
        assertEquals("Hindi song 2", ((TextView) video.findViewById(R.id.textViewTitle)).getText().toString());
        // Back finishes with 101; delivering that to MainActivity must reveal the recently played
        // row holding the one video just played.
        video.onBackPressed();
        assertEquals(101, shadowOf(video).getResultCode());

        shadowOf(main).receiveResult(intent, shadowOf(video).getResultCode(), shadowOf(video).getResultIntent());
        RecyclerView recentlyPlayed = main.findViewById(R.id.recyclerViewRecentlyPlayed);
        assertEquals(View.VISIBLE, recentlyPlayed.getVisibility());
        assertEquals(1, recentlyPlayed.getAdapter().getItemCount());
    }

    @Test
    public void likesPersistAndShowWhenTheVideoIsPlayedAgain() throws Exception {
        // Position 0 of the Hindi row is Hin00000001.
        Intent intent = tapHindiVideo(MainActivityTest.startLoaded(), 0);
        MyDatabase database = new MyDatabase(org.robolectric.RuntimeEnvironment.getApplication());

        ShineButton like = play(intent).findViewById(R.id.shineButton);
        assertFalse(like.isChecked());
        like.performClick();
        assertEquals(1, database.getLike("Hin00000001"));

        // Each play builds a new activity from the same intent, so the checked state comes from
        // the stored like, not from the earlier button.
        like = play(intent).findViewById(R.id.shineButton);
        assertTrue(like.isChecked());
        like.performClick();
        assertEquals(0, database.getLike("Hin00000001"));
        assertFalse(((ShineButton) play(intent).findViewById(R.id.shineButton)).isChecked());
        // Three plays of one video leave one stored row.
        assertEquals(1, database.getAllVideos().size());
    }

    @Test
    public void tappingUpNextPlaysItAndMovesThePlayedOneToTheEnd() throws Exception {
        VideoActivity video = play(tapHindiVideo(MainActivityTest.startLoaded(), 0));
        RecyclerView upNext = video.findViewById(R.id.recyclerView);

        // Starting from Hin00000001, up next holds Hin00000002 to Hin00000006; tapping position 1
        // plays Hin00000003, which leaves the list, while the one that was playing goes to the
        // end, giving the order below.
        tapRow(upNext, 1);

        assertEquals("https://www.youtube.com/embed/Hin00000003", loadedUrl(video));
        assertEquals("Hindi song 3", ((TextView) video.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Hin00000003", videoId(DataClass.getItem()));
        String[] order = {"Hin00000002", "Hin00000004", "Hin00000005", "Hin00000006", "Hin00000001"};
        assertEquals(order.length, upNext.getAdapter().getItemCount());
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], videoId(DataClass.getVideoList().get(i)));
        }

        // A deleted video comes with no thumbnails; its row still shows its title and plays it.
        upNext.scrollToPosition(3);
        // Idling the main looper lets the scroll lay out and bind position 3, now Hin00000006, so
        // its view holder exists.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Deleted video", ((TextView) upNext.findViewHolderForAdapterPosition(3)
                .itemView.findViewById(R.id.textView)).getText().toString());
        tapRow(upNext, 3);
        assertEquals("https://www.youtube.com/embed/Hin00000006", loadedUrl(video));
    }

    @Test
    public void favouritesListLikedVideosNewestFirstAndUnlikingRemovesOne() throws Exception {
        MainActivity main = MainActivityTest.startLoaded();
        MyDatabase database = new MyDatabase(main);
        // Pop00000003 is added last, so with newest first it heads the favourites; Pop00000002
        // stays out because it is not liked.
        for (String vid : new String[]{"Pop00000001", "Pop00000002", "Pop00000003"}) {
            database.addVideo(vid, "image", vid);
        }
        database.updateLike("Pop00000001", 1);
        database.updateLike("Pop00000003", 1);

        FavVideosActivity favourites = Robolectric.setupActivity(FavVideosActivity.class);
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Pop00000003", ((TextView) first.findViewById(R.id.textView)).getText().toString());

        // The row's like button unlikes at once: the row leaves the list and the stored like drops
        // to 0.
        first.findViewById(R.id.shine_Button).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(0, database.getLike("Pop00000003"));

        tapRow(list, 0);
        Intent video = nextStarted(favourites, VideoActivity.class);
        assertEquals("Pop00000001", video.getStringExtra("videoId"));

        // A like made while away shows only after result 101 comes back, which must replace the
        // adapter with a freshly read list of two.
        database.updateLike("Pop00000002", 1);
        RecyclerView.Adapter before = list.getAdapter();
        shadowOf(favourites).receiveResult(video, 101, new Intent());
        assertNotSame(before, list.getAdapter());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void favouritesAndRecentlyPlayedOpenTheirOwnVideoWithTheOthersOfTheHindiRowUpNext() throws Exception {
        MyDatabase database = new MyDatabase(RuntimeEnvironment.getApplication());
        // Seven popular videos, then Hin00000002 as the eighth stored; only Pop00000007 is liked,
        // so it is the one favourite.
        for (int i = 1; i <= 7; i++) {
            database.addVideo("Pop0000000" + i, "image", "Popular song " + i);
        }
        database.addVideo("Hin00000002", "image", "Hindi song 2");
        database.updateLike("Pop00000007", 1);

        // Offline, MainActivity loads no Hindi row, so the favourite plays with an empty up next.
        setOnline(false);
        Robolectric.setupActivity(MainActivity.class);
        FavVideosActivity favourites = Robolectric.setupActivity(FavVideosActivity.class);
        tapRow(favourites.findViewById(R.id.recyclerView), 0);
        VideoActivity video = play(nextStarted(favourites, VideoActivity.class));
        assertEquals("https://www.youtube.com/embed/Pop00000007", loadedUrl(video));
        assertEquals(0, ((RecyclerView) video.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        setOnline(true);
        // Once the Hindi row is loaded, up next for Pop00000007, which is not in that row, holds
        // all six Hindi videos; playing the first moves Pop00000007 to the end, index 5.
        MainActivity main = MainActivityTest.startLoaded();
        tapRow(favourites.findViewById(R.id.recyclerView), 0);
        video = play(nextStarted(favourites, VideoActivity.class));
        RecyclerView upNext = video.findViewById(R.id.recyclerView);
        assertEquals(6, upNext.getAdapter().getItemCount());
        tapRow(upNext, 0);
        assertEquals("https://www.youtube.com/embed/Hin00000001", loadedUrl(video));
        assertEquals("Pop00000007", videoId(DataClass.getVideoList().get(5)));

        // The test expects position 7 of recently played to be Hin00000002, the eighth video
        // stored; its up next is the Hindi row without itself, five videos.
        tapRow(main.findViewById(R.id.recyclerViewRecentlyPlayed), 7);
        video = play(nextStarted(main, VideoActivity.class));
        assertEquals("https://www.youtube.com/embed/Hin00000002", loadedUrl(video));
        assertEquals("Hindi song 2", ((TextView) video.findViewById(R.id.textViewTitle)).getText().toString());
        assertEquals("Hin00000002", videoId(DataClass.getItem()));
        assertEquals(5, ((RecyclerView) video.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
