/*
 * Robolectric tests of MainActivity, the home screen with seven sections, a drawer and a toolbar.
 * Each test starts the activity against the AppTest playlist server and mostly waits until every
 * container in CONTAINERS lists videos. The tests cover what loads, offline starts and reloads, a
 * request that gets no reply, which screen each tap opens, the drawer and toolbar intents, and the
 * refresh after result 101. Looper driving, held requests and intent checks come from AppTest.
 */
package com.garvetro.musicmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.garvetro.musicmania.Model.MyDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

public class MainActivityTest extends AppTest {

    /**
     * These are the seven containers that sectionsFilled polls; the sizes in the loading test
     * follow this order.
     */
    static final int[] CONTAINERS = {R.id.container_zero, R.id.container_first, R.id.container_second,
            R.id.container_third, R.id.container_five, R.id.container_six, R.id.container_seven};

    static boolean sectionsFilled(MainActivity activity) {
        for (int container : CONTAINERS) {
            // Any empty container keeps idleUntil polling until it either fills or the timeout
            // fails the test.
            if (sectionSize(activity.findViewById(container)) == 0) {
                return false;
            }
        }
        return true;
    }

    static MainActivity startLoaded() throws InterruptedException {
        // setupActivity drives the activity to resumed, so its requests are already in flight
        // before polling starts.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idleUntil(() -> sectionsFilled(activity));
        return activity;
    }

    @Test
    public void onlineStartFillsCategoriesAndSectionsFromTheApi() throws Exception {
        MainActivity activity = startLoaded();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutScrollableData).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutProgress).getVisibility());
        RecyclerView categories = activity.findViewById(R.id.recyclerViewCategories);
        // There are nine categories here, against eight on HomeActivity; position 8, the last, is
        // expected to be Hindi.
        assertEquals(9, categories.getAdapter().getItemCount());
        // findViewByPosition returns only rows that are laid out, so this depends on position 8
        // being on screen after setup.
        View hindi = ((LinearLayoutManager) categories.getLayoutManager()).findViewByPosition(8);
        assertEquals("Hindi", ((TextView) hindi.findViewById(R.id.textViewCategory)).getText().toString());
        // These are the expected list lengths, in CONTAINERS order; container_six is the one with
        // 20.
        int[] sizes = {5, 3, 3, 6, 3, 20, 3};
        for (int i = 0; i < CONTAINERS.length; i++) {
            assertEquals(sizes[i], sectionSize(activity.findViewById(CONTAINERS[i])));
        }
        // The row stays gone because the database holds no plays yet.
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutRecentlyPlayed).getVisibility());
    }

    @Test
    public void recentlyPlayedRowShowsOnceTheDatabaseHoldsPlayedVideos() throws Exception {
        // The play is stored before start, so the first build of the screen already finds one row
        // to show.
        new MyDatabase(RuntimeEnvironment.getApplication()).addVideo("Hin00000001", "image", "Hindi song 1");

        MainActivity activity = startLoaded();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutRecentlyPlayed).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerViewRecentlyPlayed)).getAdapter().getItemCount());
    }

    @Test
    public void offlineStartShowsTheNoConnectionPanelUntilReloadFindsANetwork() throws Exception {
        setOnline(false);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View noConnection = activity.findViewById(R.id.linearLayoutNoConnectionHome);
        View reload = activity.findViewById(R.id.buttonReloadHome);
        assertEquals(View.VISIBLE, noConnection.getVisibility());

        // A reload while offline must not reach the server. settle gives any stray request time to
        // arrive before the zero count is checked.
        reload.performClick();
        settle();
        assertEquals(View.VISIBLE, noConnection.getVisibility());
        // Zero requests in all also shows that the offline start itself sent none.
        assertEquals(0, server.requests().size());

        setOnline(true);
        reload.performClick();
        idleUntil(() -> sectionsFilled(activity));
        assertEquals(View.INVISIBLE, noConnection.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutScrollableData).getVisibility());
    }

    @Test
    public void reloadAfterComingBackOfflineLoadsTheSectionsAgain() throws Exception {
        MainActivity activity = startLoaded();
        activity.findViewById(R.id.textViewZero).performClick();
        Intent moreVideos = nextStarted(activity, MoreVideosActivity.class);
        // Going offline before the result arrives makes the result 101 refresh find no network and
        // show the panel.
        setOnline(false);
        shadowOf(activity).receiveResult(moreVideos, 101, new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutNoConnectionHome).getVisibility());

        setOnline(true);
        activity.findViewById(R.id.buttonReloadHome).performClick();
        // This waits for 16 recorded requests in all, counting the first load and the reload, and
        // for full sections. That way the check below sees the reloaded rows.
        idleUntil(() -> server.requests().size() == 16 && sectionsFilled(activity));
        // container_six again holds the 20 videos it held after the first load.
        assertEquals(20, sectionSize(activity.findViewById(R.id.container_six)));
    }

    @Test
    public void sectionsThatLoadWhileTheScreenIsStoppedShowWhenItComesBack() throws Exception {
        // The first request goes to a port that accepts but never answers until answerHeld runs.
        ServerSocket held = holdRequest();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // State is saved before stop, as the framework does, so the held answer lands while the
        // screen is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        answerHeld(held, () -> controller.get().findViewById(R.id.linearLayoutProgress).getVisibility() == View.INVISIBLE);

        // After restart, every section has to fill from the real server, because the held reply
        // was an empty page.
        controller.restart().resume();
        idleUntil(() -> sectionsFilled(controller.get()));
    }

    @Test
    public void requestWithNoReplyShowsProgressThenTheNoConnectionPanel() throws Exception {
        // Nothing is ever written on this port, so the request hangs.
        ServerSocket silent = holdRequest();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The progress panel shows while the request is still pending.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutProgress).getVisibility());

        // Closing the port ends the pending request with a failure, which should bring the toast
        // and the no-connection panel.
        silent.close();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Check your Network connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutNoConnectionHome).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutScrollableData).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.linearLayoutProgress).getVisibility());
    }

    @Test
    public void tapsOpenThePlaylistScreenOrThePlayer() throws Exception {
        MainActivity activity = startLoaded();

        // Position 8 is Hindi, the last of the nine categories.
        tapRow(activity.findViewById(R.id.recyclerViewCategories), 8);
        assertEquals("Hindi", nextStarted(activity, MoreVideosActivity.class).getStringExtra("clicked"));
        activity.findViewById(R.id.textViewSix).performClick();
        assertEquals("Popular", nextStarted(activity, MoreVideosActivity.class).getStringExtra("clicked"));

        // This taps position 1 of the three-video classic row, so DataClass should end up holding
        // the other 2.
        tapRow(activity.findViewById(R.id.container_first).findViewById(R.id.recyclerView), 1);
        assertOpensVideo(nextStarted(activity, VideoActivity.class), "Cla00000002", "Classic song 2", 2);

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // This taps page 0 of the five-video Trending pager, so 4 others go to DataClass.
        pager.getChildAt(0).performClick();
        assertOpensVideo(nextStarted(activity, VideoActivity.class), "Tre00000001", "Trending song 1", 4);

        // Deleted and private videos come with no thumbnails; their row and page still open them.
        RecyclerView hindi = activity.findViewById(R.id.container_third).findViewById(R.id.recyclerView);
        // Position 5 is the sixth Hindi video, one that comes without thumbnails.
        tapRow(hindi, 5);
        assertEquals("Deleted video", ((TextView) hindi.findViewHolderForAdapterPosition(5).itemView
                .findViewById(R.id.textViewTrending)).getText().toString());
        assertEquals("Hin00000006", nextStarted(activity, VideoActivity.class).getStringExtra("videoId"));
        // Page 1 of the pager is the private video, which is also without thumbnails.
        pager.getChildAt(1).performClick();
        assertEquals("Private video", nextStarted(activity, VideoActivity.class).getStringExtra("title"));
    }

    @Test
    public void drawerAndToolbarOpenFavouritesRatingAndSharing() throws Exception {
        MainActivity activity = startLoaded();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        NavigationView navigation = activity.findViewById(R.id.nav_view);

        // The drawer opens without animation, so the back press below finds it already open.
        drawer.openDrawer(GravityCompat.START, false);
        // Back with the drawer open must close the drawer rather than finish the activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // performIdentifierAction acts as a tap on that drawer entry. getNextStartedActivity
        // removes the intent it returns, so each check sees only the intent from its own tap.
        navigation.getMenu().performIdentifierAction(R.id.nav_fav, 0);
        nextStarted(activity, FavVideosActivity.class);
        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.garvetro.musicmania", rate.getDataString());
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());

        // The toolbar share item must send the same kind of chooser as the drawer entry.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void comingBackWithResult101RefreshesRecentlyPlayed() throws Exception {
        MainActivity activity = startLoaded();
        activity.findViewById(R.id.textViewZero).performClick();
        Intent moreVideos = nextStarted(activity, MoreVideosActivity.class);
        // The play is stored after the screen loaded, so only a refresh can show it.
        new MyDatabase(activity).addVideo("Tre00000001", "image", "Trending song 1");

        // A result code other than 101 must leave the row gone, even though a play is now stored.
        shadowOf(activity).receiveResult(moreVideos, 0, new Intent());
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutRecentlyPlayed).getVisibility());
        shadowOf(activity).receiveResult(moreVideos, 101, new Intent());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutRecentlyPlayed).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerViewRecentlyPlayed)).getAdapter().getItemCount());
    }

    static void assertShareChooser(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Download the Music Mania app"));
    }
}
