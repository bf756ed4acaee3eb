/*
 * Drives MoreVideosActivity under Robolectric against the playlist server held by AppTest, opening
 * it with a "clicked" extra that names a playlist. The helpers open an activity, find its
 * RecyclerView and count its rows, where a missing adapter counts as zero so the waits can poll
 * before the first page arrives. The tests cover the first page, paging on scroll, the
 * no-connection panel, opening the player, the finishing result and ads that never load.
 */
package com.garvetro.musicmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MoreVideosActivityTest extends AppTest {
    static final String POPULAR = "PLae1q5O7DHhJpPvgFdLKjvA5gx6XPA3UD";

    /**
     * Runs the activity through create, start and resume with the playlist name in the "clicked"
     * extra, so onCreate reads it as it would on a real launch.
     */
    static MoreVideosActivity open(String clicked) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreVideosActivity.class)
                .putExtra("clicked", clicked);
        return Robolectric.buildActivity(MoreVideosActivity.class, intent).setup().get();
    }

    static RecyclerView list(MoreVideosActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    static int rows(MoreVideosActivity activity) {
        RecyclerView.Adapter adapter = list(activity).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void namedPlaylistListsItsFirstPageAndUnknownNamesListPopular() throws Exception {
        // The test expects Hiphop's whole list, three rows, to arrive in one page, with the title
        // bar repeating the clicked name.
        MoreVideosActivity activity = open("Hiphop");
        idleUntil(() -> rows(activity) > 0);
        assertEquals("Hiphop", activity.getSupportActionBar().getTitle());
        assertEquals(3, rows(activity));
        View row = list(activity).findViewHolderForAdapterPosition(2).itemView;
        assertEquals("Hiphop song 3", ((TextView) row.findViewById(R.id.textViewTrending)).getText().toString());

        // A name with no playlist of its own falls back to the popular playlist: twenty rows and
        // exactly one first-page request for POPULAR, with no page token.
        MoreVideosActivity unknown = open("BollywoodClassic");
        idleUntil(() -> rows(unknown) > 0);
        assertEquals(20, rows(unknown));
        assertEquals(1, requestsFor(POPULAR, null));
    }

    @Test
    public void scrollingToTheLastRowAppendsEachNextPageOnce() throws Exception {
        MoreVideosActivity activity = open("Popular");
        RecyclerView list = list(activity);
        // The first page holds twenty rows, so the app asks for twenty at a time; the server's
        // default would be five.
        idleUntil(() -> rows(activity) == 20);

        // Scrolling far past the end lands on the last row, and the small back-and-forth reaches
        // that row again before the next page is in; the test expects only one request from this.
        // The server names tokens by offset, so the second page is PAGE20.
        list.scrollBy(0, 100_000);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        idleUntil(() -> rows(activity) == 40);
        assertEquals(1, requestsFor(POPULAR, "PAGE20"));

        // The third page stops at row 45, the end of the list, so the server sends no
        // nextPageToken and a further arrival at the last row must not ask again: three requests
        // in all.
        list.scrollBy(0, 100_000);
        idleUntil(() -> rows(activity) == 45);
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        settle();
        assertEquals(3, server.requests().size());
        assertEquals(45, rows(activity));
    }

    @Test
    public void offlineOrAnErrorStatusShowsTheNoConnectionPanelAndReloadAsksAgain() throws Exception {
        // With the device reported offline at launch, the activity shows the no-connection panel
        // in place of the list.
        setOnline(false);
        MoreVideosActivity activity = open("Popular");
        View noConnection = activity.findViewById(R.id.linearLayoutNoConnection);
        assertEquals(View.VISIBLE, noConnection.getVisibility());
        assertEquals(View.INVISIBLE, list(activity).getVisibility());

        setOnline(true);
        // Reload, once back online, asks for the playlist again and swaps the panel back for the
        // list.
        activity.findViewById(R.id.buttonReload).performClick();
        idleUntil(() -> requestsFor(POPULAR, null) == 2);
        assertEquals(View.INVISIBLE, noConnection.getVisibility());
        assertEquals(View.VISIBLE, list(activity).getVisibility());

        // An error status, here from a wrong address, shows the same panel.
        HomeActivity.BASE_URL = server.baseUrl() + "missing/";
        MoreVideosActivity failed = open("Popular");
        idleUntil(() -> failed.findViewById(R.id.linearLayoutNoConnection).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, failed.findViewById(R.id.linearLayoutProgress).getVisibility());
    }

    @Test
    public void tappingARowOpensThePlayer() throws Exception {
        MoreVideosActivity activity = open("Popular");
        idleUntil(() -> rows(activity) == 20);

        // Positions are zero-based: row 2 holds Pop00000003, "Popular song 3".
        tapRow(list(activity), 2);

        assertOpensVideo(nextStarted(activity, VideoActivity.class), "Pop00000003", "Popular song 3", 19);

        // A deleted video comes with no thumbnails; its row still shows its title and opens it.
        MoreVideosActivity hindi = open("Hindi");
        // The Hindi list has six rows; its last, position 5, is the deleted one, which the server
        // sends with an empty thumbnails object.
        idleUntil(() -> rows(hindi) == 6);
        tapRow(list(hindi), 5);
        assertEquals("Deleted video", ((TextView) list(hindi).findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.textViewTrending)).getText().toString());
        assertEquals("Hin00000006", nextStarted(hindi, VideoActivity.class).getStringExtra("videoId"));
    }

    @Test
    public void upAndBackFinishWithResult101() {
        // The up arrow and the back key must both finish with result 101, the same code
        // VideoActivity returns in VideoActivityTest.
        MoreVideosActivity up = open("Popular");
        shadowOf(up).clickMenuItem(android.R.id.home);
        assertTrue(up.isFinishing());
        assertEquals(101, shadowOf(up).getResultCode());

        MoreVideosActivity back = open("Popular");
        back.onBackPressed();
        assertTrue(back.isFinishing());
        assertEquals(101, shadowOf(back).getResultCode());
    }

    @Test
    public void adsStandInLoadsNoAdSoTheBannerStaysHiddenAndNoInterstitialShows() throws Exception {
        // The ads classes used here answer every load with no fill, posted to the main thread, so
        // once the list is loaded the banner must still be GONE and nothing has been started from
        // the activity.
        MoreVideosActivity activity = open("Popular");
        idleUntil(() -> rows(activity) == 20);

        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
