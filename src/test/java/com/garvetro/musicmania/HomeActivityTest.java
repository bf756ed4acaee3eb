/*
 * Robolectric tests of HomeActivity against the playlist server from AppTest. Each test starts the
 * activity and runs the main looper until all four section containers list videos. It then checks
 * the counts, the offline panel and its reload, which screen a tap opens, the result 101 refresh,
 * and a load that finishes while the screen is stopped.
 */
package com.garvetro.musicmania;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvetro.musicmania.Model.MyDatabase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;

public class HomeActivityTest extends AppTest {

    /**
     * These are the four containers that sectionsFilled polls; the expected sizes in the first
     * test follow this order.
     */
    static final int[] CONTAINERS = {R.id.container_zero, R.id.container_first, R.id.container_second,
            R.id.container_third};

    static boolean sectionsFilled(HomeActivity activity) {
        for (int container : CONTAINERS) {
            // sectionSize is 0 both before an answer arrives and for an empty answer, so an empty
            // section keeps idleUntil polling until its timeout fails the test.
            if (sectionSize(activity.findViewById(container)) == 0) {
                return false;
            }
        }
        return true;
    }

    static HomeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        // setup() drives the activity through create, start and resume, so the section requests
        // are already queued when this returns.
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void startedOnlineItFillsCategoriesAndFourSections() throws Exception {
        HomeActivity activity = start();
        idleUntil(() -> sectionsFilled(activity));

        assertEquals(8, ((RecyclerView) activity.findViewById(R.id.recyclerViewCategories)).getAdapter().getItemCount());
        // These are the expected list lengths, in CONTAINERS order.
        int[] sizes = {5, 3, 3, 6};
        for (int i = 0; i < CONTAINERS.length; i++) {
            assertEquals(sizes[i], sectionSize(activity.findViewById(CONTAINERS[i])));
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutScrollableData).getVisibility());
    }

    @Test
    public void startedOfflineItShowsTheNoConnectionPanelAndReloadRetries() throws Exception {
        setOnline(false);
        HomeActivity activity = start();
        View noConnection = activity.findViewById(R.id.linearLayoutNoConnectionHome);
        assertEquals(View.VISIBLE, noConnection.getVisibility());

        setOnline(true);
        // With the network back, reload is expected to request the sections again and hide the
        // panel.
        activity.findViewById(R.id.buttonReloadHome).performClick();
        idleUntil(() -> sectionsFilled(activity));
        assertEquals(View.INVISIBLE, noConnection.getVisibility());
    }

    @Test
    public void tapsOpenThePlaylistScreenOrThePlayer() throws Exception {
        HomeActivity activity = start();
        idleUntil(() -> sectionsFilled(activity));

        tapRow(activity.findViewById(R.id.recyclerViewCategories), 7);
        assertEquals("Hindi", nextStarted(activity, MoreVideosActivity.class).getStringExtra("clicked"));
        activity.findViewById(R.id.textViewOne).performClick();
        assertEquals("BollywoodClassic", nextStarted(activity, MoreVideosActivity.class).getStringExtra("clicked"));
        activity.findViewById(R.id.textViewThree).performClick();
        assertEquals("Hiphop", nextStarted(activity, MoreVideosActivity.class).getStringExtra("clicked"));

        tapRow(activity.findViewById(R.id.container_second).findViewById(R.id.recyclerView), 0);
        assertOpensVideo(nextStarted(activity, VideoActivity.class), "DJP00000001", "DJParty song 1", 2);
    }

    @Test
    public void comingBackWithResult101RefreshesRecentlyPlayed() throws Exception {
        HomeActivity activity = start();
        idleUntil(() -> sectionsFilled(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.linearLayoutRecentlyPlayed).getVisibility());
        activity.findViewById(R.id.textViewZero).performClick();
        Intent moreVideos = nextStarted(activity, MoreVideosActivity.class);

        // The play is stored after the activity has loaded, so only the refresh triggered by
        // result 101 can make it appear.
        new MyDatabase(activity).addVideo("Tre00000001", "image", "Trending song 1");
        shadowOf(activity).receiveResult(moreVideos, 101, new Intent());

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linearLayoutRecentlyPlayed).getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.recyclerViewRecentlyPlayed)).getAdapter().getItemCount());
    }

    @Test
    public void sectionsThatLoadWhileTheScreenIsStoppedShowWhenItComesBack() throws Exception {
        // BASE_URL now points at a port that accepts a connection but sends nothing, so the first
        // request hangs.
        ServerSocket held = holdRequest();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // State is saved before stop, as the framework does, so the held answer arrives while the
        // screen is stopped.
        controller.pause().saveInstanceState(new Bundle()).stop();
        // answerHeld restores BASE_URL and replies with an empty page, then polls until the
        // progress panel hides.
        answerHeld(held, () -> controller.get().findViewById(R.id.linearLayoutProgress).getVisibility() == View.INVISIBLE);

        controller.restart().resume();
        // After restart, each section has to load from the real server; the empty reply filled
        // none of them.
        idleUntil(() -> sectionsFilled(controller.get()));
    }
}
