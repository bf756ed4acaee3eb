package com.garvetro.musicmania;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;

/**
 * The app's start here: MainActivity under Robolectric, its host on these machines, against the
 * stubs/ playlist server. The README's start command runs it; the test run leaves it out.
 */
public class StartApp extends AppTest {
    static final int[] LABELS = {R.id.textViewZero, R.id.textViewOne, R.id.textViewTwo, R.id.textViewThree,
            R.id.textViewfive, R.id.textViewSix, R.id.textViewSeven};

    @Test
    public void mainActivity() throws Exception {
        MainActivity activity = MainActivityTest.startLoaded();
        System.out.println("MainActivity started against the playlist stand-in at " + server.baseUrl());
        System.out.println("  categories: "
                + ((RecyclerView) activity.findViewById(R.id.recyclerViewCategories)).getAdapter().getItemCount());
        for (int i = 0; i < LABELS.length; i++) {
            System.out.println("  " + ((TextView) activity.findViewById(LABELS[i])).getText() + ": "
                    + sectionSize(activity.findViewById(MainActivityTest.CONTAINERS[i])) + " videos");
        }
    }
}
