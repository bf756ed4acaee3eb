package com.garvetro.musicmania;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.MyDatabase;
import com.sackcentury.shinebuttonlib.ShineButton;

/**
 * Plays one video, opened with the "videoId", "image" and "title" extras, and lists the others of
 * DataClass as up next. Every video played here is stored in MyDatabase, and the like button
 * stores its like.
 */
public class VideoActivity extends AppCompatActivity {

    public static boolean isPlayedAnother;
    /**
     * The like of the playing video, 1 or 0.
     */
    public static int vLike;

    WebView webView;
    TextView textViewTitle;
    ShineButton shineButton;
    RecyclerView recyclerView;
    MyDatabase database;
    String vid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        textViewTitle = findViewById(R.id.textViewTitle);
        shineButton = findViewById(R.id.shineButton);
        recyclerView = findViewById(R.id.recyclerView);
        database = new MyDatabase(this);

        handleVideo(getIntent().getStringExtra("videoId"), getIntent().getStringExtra("image"),
                getIntent().getStringExtra("title"));
        evaluateCheckboxes(vid);

        shineButton.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean checked) {
                vLike = checked ? 1 : 0;
                database.updateLike(vid, vLike);
            }
        });

        // The adapter works on DataClass's own list, so the swaps it makes there show in the rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdapterVideoActivity(this, DataClass.getVideoList()));
    }

    /**
     * Plays vid in the YouTube embed page, shows its title and stores it as played.
     */
    public void handleVideo(String vid, String vimage, String vtitle) {
        this.vid = vid;
        webView.loadUrl("https://www.youtube.com/embed/" + vid);
        textViewTitle.setText(vtitle);
        database.addVideo(vid, vimage, vtitle);
    }

    /**
     * Reads the stored like of vid into vLike and sets the like button to match.
     */
    public void evaluateCheckboxes(String vid) {
        vLike = database.getLike(vid);
        shineButton.setChecked(vLike == 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    /**
     * Result 101 tells the screen below to refresh what it shows of the played videos.
     */
    @Override
    public void onBackPressed() {
        setResult(101, new Intent());
        finish();
    }
}
