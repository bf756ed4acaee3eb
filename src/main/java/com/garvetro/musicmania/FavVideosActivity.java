/*
 * Shows the liked videos in a vertical list and reports back to the screen that opened it.
 * onCreate builds the list once. A return from the player with request code 1 and result 101
 * rebuilds the list. Leaving always sets result 101, so the opener can refresh as well.
 */
package com.garvetro.musicmania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

/**
 * The liked videos, listed by AdapterFavVideos.
 */
public class FavVideosActivity extends AppCompatActivity {

    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_videos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow this turns on reaches onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdapterFavVideos(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Every item is reported as handled, whether or not it was home.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back and the up arrow both end here, so either way out returns 101 with an empty intent.
        setResult(101, new Intent());
        finish();
    }

    /**
     * Likes may have changed in VideoActivity, and AdapterFavVideos reads them only when it is
     * made: a new adapter shows them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 101) {
            recyclerView.setAdapter(new AdapterFavVideos(this));
        }
    }
}
