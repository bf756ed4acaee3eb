package com.garvetro.musicmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garvetro.musicmania.Fragments.Fragment_Hindi;
import com.garvetro.musicmania.Model.DataClass;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import playlistserver.PlaylistServer;

/**
 * Every test runs against the stubs/ playlist server, which HomeActivity.BASE_URL points at, on a
 * device that is online unless the test says otherwise.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    PlaylistServer server;

    @Before
    public void startServer() throws Exception {
        server = new PlaylistServer(PlaylistServer.DATA);
        HomeActivity.BASE_URL = server.baseUrl();
        setOnline(true);
        // Static, so it would outlive a test; a new process starts with no Hindi row loaded.
        Fragment_Hindi.list = new ArrayList<>();
    }

    @After
    public void stopServer() {
        server.close();
    }

    static void setOnline(boolean online) {
        ConnectivityManager connectivityManager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivityManager).setActiveNetworkInfo(online
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED)
                : null);
    }

    /** Runs the main looper, where Retrofit delivers its answers, until done holds. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Lets a request that should not have been made reach the server before it is counted. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    /** Points HomeActivity.BASE_URL at a port that takes the next request and, as a slow network, answers it in answerHeld. */
    static ServerSocket holdRequest() throws IOException {
        ServerSocket held = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        HomeActivity.BASE_URL = "http://127.0.0.1:" + held.getLocalPort() + "/";
        return held;
    }

    /** Answers the held request with an empty page, with BASE_URL back at the server, until done. */
    void answerHeld(ServerSocket held, BooleanSupplier done) throws Exception {
        HomeActivity.BASE_URL = server.baseUrl();
        try (held; Socket socket = held.accept()) {
            socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".getBytes(StandardCharsets.US_ASCII));
            idleUntil(done);
        }
    }

    long requestsFor(String playlistId, String pageToken) {
        return server.requests().stream()
                .filter(query -> playlistId.equals(query.get("playlistId")))
                .filter(query -> pageToken == null ? !query.containsKey("pageToken") : pageToken.equals(query.get("pageToken")))
                .count();
    }

    /** How many videos the section in container lists: a row, or the Trending pager. */
    static int sectionSize(View container) {
        RecyclerView row = container.findViewById(R.id.recyclerView);
        if (row != null) {
            return row.getAdapter() == null ? 0 : row.getAdapter().getItemCount();
        }
        android.support.v4.view.ViewPager pager = container.findViewById(R.id.viewPager);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The intent the activity started last, which must open target. */
    static Intent nextStarted(android.app.Activity activity, Class<?> target) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The player is asked for videoId, and DataClass holds it and the others of its list. */
    static void assertOpensVideo(Intent video, String videoId, String title, int others) {
        assertEquals(videoId, video.getStringExtra("videoId"));
        assertEquals(title, video.getStringExtra("title"));
        assertTrue(video.getStringExtra("image").endsWith("/vi/" + videoId + "/hqdefault.jpg"));
        assertEquals(videoId, DataClass.getItem().getSnippet().getResourceId().getVideoId());
        assertEquals(others, DataClass.getVideoList().size());
    }

    static void tapRow(RecyclerView recyclerView, int position) {
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
