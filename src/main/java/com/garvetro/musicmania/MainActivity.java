/*
 * Builds a music app's home screen from four parts: a drawer menu, a fixed row of nine categories,
 * seven section fragments and a row of recently played videos read from a local database. On
 * create, the views are looked up and hidden, and the category list is filled before its adapter
 * and layout manager use it. A connectivity check then chooses between loading and the
 * no-connection panel. Loading sends one Retrofit request, and any answer leads to
 * attachFragments, which rebuilds the section containers, refreshes the recently played row and
 * shows the scrolling content. The Reload button and child screens that return result code 101
 * re-run parts of this path; every screen opened for a result uses request code 1.
 */
package com.garvetro.musicmania;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvetro.musicmania.Fragments.Fragment_BollywoodClassic;
import com.garvetro.musicmania.Fragments.Fragment_DJParty;
import com.garvetro.musicmania.Fragments.Fragment_Hindi;
import com.garvetro.musicmania.Fragments.Fragment_Popular;
import com.garvetro.musicmania.Fragments.Fragment_Remix;
import com.garvetro.musicmania.Fragments.Fragment_pager;
import com.garvetro.musicmania.Fragments.Fragment_qawali;
import com.garvetro.musicmania.Model.Category;
import com.garvetro.musicmania.Model.List.ListResponse;
import com.garvetro.musicmania.Model.MyDatabase;
import com.garvetro.musicmania.Model.VideoClass;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    RecyclerView recyclerView;
    LinearLayout linearLayoutNoConnection;
    LinearLayout linearLayoutScrollableData;
    RecyclerView recyclerViewTrending;
    RecyclerView recyclerViewRecentlyPlayed;
    AdapterCategories adapterCategories;
    AdapterTrending adapterTrending;
    AdapterRecentlyPlayed adapterRecentlyPlayed;
    /**
     * Filled once by populateList and handed as the same object to AdapterCategories, so calling
     * populateList again would append duplicate categories.
     */
    List<Category> categoryList = new ArrayList<>();
    /**
     * Header links wired in findControls; their listeners differ only in the "clicked" value they
     * send to MoreVideosActivity.
     */
    TextView textView0, textView1, textView2, textView3, textView5, textView6, textView7;
    /**
     * The seven section fragments are created once in onCreate and reused on every load, which is
     * why attachAllFragments must remove any still-added ones before adding them again.
     */
    Fragment_BollywoodClassic fragment_bollywoodClassic;
    Fragment_DJParty fragment_djParty;
    Fragment_Hindi fragment_hindi;
    Fragment_pager fragment_pager;
    Fragment_qawali fragment_qawali;
    Fragment_Popular fragment_popular;
    Fragment_Remix fragment_remix;
    LinearLayout linearLayoutProgress;
    LinearLayout linearLayoutRecentlyPlayed;
    /**
     * Both are set in attachFragments just before attachAllFragments reads them.
     */
    FragmentManager manager;
    FragmentTransaction transaction;
    TextView buttonReloadHome;
    MyDatabase database;
    /**
     * Replaced with the database contents each time showRecentlyPlayedContent runs.
     */
    List<VideoClass> videoClassList = new ArrayList<>();
    String nextPageToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // setSystemUiVisibility replaces the whole flag set, so this leaves only the
        // light-status-bar flag, which draws dark status bar icons.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Must run before the visibility calls below and before any load, since those use the
        // fields it sets; it also hides every panel so nothing shows until the connectivity check
        // picks one.
        findControls();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Runs before the adapter is built and the scroll position is computed from the list size.
        populateList();

        fragment_bollywoodClassic = new Fragment_BollywoodClassic();
        fragment_djParty = new Fragment_DJParty();
        fragment_hindi = new Fragment_Hindi();
        fragment_pager = new Fragment_pager();
        fragment_qawali = new Fragment_qawali();
        fragment_popular = new Fragment_Popular();
        fragment_remix = new Fragment_Remix();


        recyclerView = findViewById(R.id.recyclerViewCategories);
        recyclerViewRecentlyPlayed = findViewById(R.id.recyclerViewRecentlyPlayed);
        adapterCategories = new AdapterCategories(this, categoryList);
        // The row is horizontal and reversed, so item 0 sits at the end edge.
        // Scrolling to the last index (8 for the nine categories) brings the start edge into view.
        // This needs populateList to run first: with an empty list the position would be -1.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, true);
        linearLayoutManager.scrollToPosition(categoryList.size() - 1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterCategories);

        // Online, only the no-connection panel is removed; the content stays INVISIBLE from
        // findControls until a response arrives and makeContentVisible runs.
        if (isDeviceOnline()) {
            linearLayoutNoConnection.setVisibility(View.GONE);
            gettingData();
        } else {
            linearLayoutScrollableData.setVisibility(View.INVISIBLE);
            linearLayoutNoConnection.setVisibility(View.VISIBLE);

        }
        buttonReloadHome.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Online, the content is shown at once, before the new request answers; if
                        // that request fails, onFailure sets the content to GONE again.
                        if (isDeviceOnline()) {
                            linearLayoutNoConnection.setVisibility(View.INVISIBLE);
                            gettingData();
                            linearLayoutScrollableData.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutScrollableData.setVisibility(View.INVISIBLE);
                            linearLayoutNoConnection.setVisibility(View.VISIBLE);

                        }
                    }
                }
        );


    }

    /**
     * Appends nine categories, each with a display name and a remote image URL, in the order of
     * adapter positions. It appends rather than replaces, so it must run only once per activity.
     */
    void populateList() {
        Category category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fbhojpuri.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Bhojpuri");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fbengali-culture.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Bengali");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Ftollywood.jfif?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Tollywood");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fgujrati.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Gujarati");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fharyanvi.jfif?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Haryanvi");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fmarathi1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Marathi");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fe164e90aff142da0f455b0ac11f9d304.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Punjabi");
        categoryList.add(category);


        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fhindi%20old%201.jfif?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Classic");
        categoryList.add(category);

        category = new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/YOUR_FIREBASE_PROJECT.appspot.com/o/songs%20app%2Fhindi2.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
        category.setName("Hindi");
        categoryList.add(category);


    }

    /**
     * Binds views and sets their starting visibility. The recently played row is GONE and takes no
     * space, while the content, no-connection and progress panels are INVISIBLE and keep theirs.
     * It also wires the seven header links.
     */
    void findControls() {
        linearLayoutRecentlyPlayed = findViewById(R.id.linearLayoutRecentlyPlayed);
        linearLayoutRecentlyPlayed.setVisibility(View.GONE);
        linearLayoutScrollableData = findViewById(R.id.linearLayoutScrollableData);
        linearLayoutScrollableData.setVisibility(View.INVISIBLE);
        linearLayoutNoConnection = findViewById(R.id.linearLayoutNoConnectionHome);
        linearLayoutNoConnection.setVisibility(View.INVISIBLE);
        linearLayoutProgress = findViewById(R.id.linearLayoutProgress);
        linearLayoutProgress.setVisibility(View.INVISIBLE);
        buttonReloadHome = findViewById(R.id.buttonReloadHome);
        textView0=findViewById(R.id.textViewZero);
        textView1 = findViewById(R.id.textViewOne);
        textView2 = findViewById(R.id.textViewTwo);
        textView3 = findViewById(R.id.textViewThree);
        textView5 = findViewById(R.id.textViewfive);
        textView6 = findViewById(R.id.textViewSix);
        textView7 = findViewById(R.id.textViewSeven);
        // Each link starts MoreVideosActivity with request code 1, so a result coming back from
        // there reaches onActivityResult.
        textView0.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "Trending");
                        startActivityForResult(intent, 1);
                    }
                }
        );
        textView1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "Classic");
                        startActivityForResult(intent, 1);
                    }
                }
        );

        textView2.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "DJParty");
                        startActivityForResult(intent, 1);
                    }
                }


        );
        textView3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "Hindi");
                        startActivityForResult(intent, 1);
                    }
                }
        );
        textView5.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "Qawwali");
                        startActivityForResult(intent, 1);
                    }
                }
        );
        textView6.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "Popular");
                        startActivityForResult(intent, 1);
                    }
                }

        );

        textView7.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, MoreVideosActivity.class);
                        intent.putExtra("clicked", "Remix");
                        startActivityForResult(intent, 1);
                    }
                }
        );
    }

    /**
     * Returns true only when an active network exists and reports connected; with no active
     * network getActiveNetworkInfo returns null, which counts as offline. It checks only the
     * device link, not the server, so a load can still fail after a true result.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }


    /**
     * Delegates directly to checkIfGettingData; both the first load and every Reload go through
     * here.
     */
    public void gettingData() {
        checkIfGettingData();


    }

    /**
     * Shows the progress panel, then enqueues requestRecentList on a Retrofit client built on
     * HomeActivity.BASE_URL with Gson conversion. enqueue runs the call off the main thread and,
     * on Android, delivers the callbacks on the main thread, so both callbacks can change views
     * directly.
     */
    public void checkIfGettingData() {
        showProgress();
        // A new Retrofit client is built on every load, including each Reload tap.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .baseUrl(HomeActivity.BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

        HomeActivity.WebApis webApis = retrofit.create(HomeActivity.WebApis.class);
        Call<ListResponse> call = webApis.requestRecentList();
        call.enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                // The body is never read. Retrofit calls onResponse for any HTTP answer, whatever
                // its status, so reaching the server is enough to build the page. Fragments are
                // attached before the progress panel is hidden.
                attachFragments();
                stopProgress();
                linearLayoutNoConnection.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                // Retrofit reports network errors and response conversion errors here. The content
                // is set to GONE and the no-connection panel is shown, which leaves Reload as the
                // way to try again.
                Toast.makeText(MainActivity.this, "Check your Network connection", Toast.LENGTH_LONG).show();
                stopProgress();
                linearLayoutNoConnection.setVisibility(View.VISIBLE);
                makeContentInvisible();

            }
        });

    }

    public void showProgress() {
        linearLayoutProgress.setVisibility(View.VISIBLE);
    }

    public void stopProgress() {
        linearLayoutProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Runs only from onResponse. A fresh transaction is begun on every load because a transaction
     * can be committed only once. The recently played row is refreshed before the content is made
     * visible, so the row already holds current data when it appears.
     */
    private void attachFragments() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        attachAllFragments();
        showRecentlyPlayedContent();
        makeContentVisible();


    }

    /**
     * Clears the seven containers, then places one section fragment in each. No container numbered
     * four is used; the fifth to seventh sections go to containers five, six and seven.
     */
    void attachAllFragments() {
        try {
            FrameLayout frameLayout = findViewById(R.id.container_zero);
            // removeAllViews drops views left from an earlier load but does not remove the
            // fragment records, so the removal transaction below is still needed.
            frameLayout.removeAllViews();
            frameLayout = findViewById(R.id.container_first);
            frameLayout.removeAllViews();
            frameLayout = findViewById(R.id.container_second);
            frameLayout.removeAllViews();
            frameLayout = findViewById(R.id.container_third);
            frameLayout.removeAllViews();

            frameLayout = findViewById(R.id.container_five);
            frameLayout.removeAllViews();
            frameLayout = findViewById(R.id.container_six);
            frameLayout.removeAllViews();
            frameLayout = findViewById(R.id.container_seven);
            frameLayout.removeAllViews();

            // Sections that an earlier load added (before a Reload from the no-connection panel)
            // are removed first, since a fragment that is still added can't be added again.
            FragmentTransaction removal = manager.beginTransaction();
            for (Fragment section : new Fragment[]{fragment_pager, fragment_bollywoodClassic, fragment_djParty,
                    fragment_hindi, fragment_qawali, fragment_popular, fragment_remix}) {
                if (section.isAdded()) {
                    removal.remove(section);
                }
            }
            // The removals are committed synchronously, so each section reports isAdded false
            // before the add transaction is built; an asynchronous commit would leave the removals
            // queued behind the adds.
            removal.commitNowAllowingStateLoss();

            // Pairs of container and fragment: zero with pager, first with classic, second with DJ
            // party, third with Hindi, five with qawali, six with popular, seven with remix.
            transaction.add(R.id.container_zero, fragment_pager);
            transaction.add(R.id.container_first, fragment_bollywoodClassic);
            transaction.add(R.id.container_second, fragment_djParty);
            transaction.add(R.id.container_third, fragment_hindi);
            transaction.add(R.id.container_five, fragment_qawali);
            transaction.add(R.id.container_six, fragment_popular);
            transaction.add(R.id.container_seven, fragment_remix);
            // The answer may come after the activity saved its state, when commit() would throw.
            transaction.commitAllowingStateLoss();


        } catch (Exception e) {
            attachAllFragments();
        }
    }

    /**
     * Opens MyDatabase, reads every stored video and rebinds the row. The row shows only when at
     * least one video exists; an empty list hides both the row and its wrapper with GONE, so no
     * blank gap remains. It runs after each successful load and when a child screen returns 101,
     * so videos played there appear without a new request.
     */
    private void showRecentlyPlayedContent() {
        database = new MyDatabase(MainActivity.this);
        videoClassList = database.getAllVideos();
        handleRecentlyPlayedVideos(videoClassList);
        if (videoClassList.size() > 0) {
            makeRecentlyPlayedContentVisible();
        } else {
            makeRecentlyPlayedContentInvisible();
        }

    }

    /**
     * A new adapter and layout manager replace the old ones on every call instead of updating the
     * existing adapter, and the horizontal row keeps the list's natural order.
     */
    void handleRecentlyPlayedVideos(List<VideoClass> list) {
        adapterRecentlyPlayed = new AdapterRecentlyPlayed(MainActivity.this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewRecentlyPlayed.setLayoutManager(layoutManager);
        recyclerViewRecentlyPlayed.setAdapter(adapterRecentlyPlayed);
        // With nested scrolling off, the row does not pass its scroll events to an enclosing
        // nested-scrolling parent.
        recyclerViewRecentlyPlayed.setNestedScrollingEnabled(false);
    }

    /**
     * Sets VISIBLE; the failure path hides the content with GONE, while the other hiding paths use
     * INVISIBLE, which keeps its layout space.
     */
    void makeContentVisible() {
        linearLayoutScrollableData.setVisibility(View.VISIBLE);
    }

    /**
     * The RecyclerView and its wrapper are always toggled together, so the section header never
     * shows without its row.
     */
    void makeRecentlyPlayedContentVisible() {
        recyclerViewRecentlyPlayed.setVisibility(View.VISIBLE);
        linearLayoutRecentlyPlayed.setVisibility(View.VISIBLE);

    }

    void makeRecentlyPlayedContentInvisible() {
        recyclerViewRecentlyPlayed.setVisibility(View.GONE);
        linearLayoutRecentlyPlayed.setVisibility(View.GONE);

    }

    void makeContentInvisible() {
        linearLayoutScrollableData.setVisibility(View.GONE);
    }

    /**
     * Back first closes an open drawer; only when the drawer is already closed does it fall
     * through to the default behaviour.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Only action_share acts: it sends a plain-text store link through a chooser titled with
     * share_using. Every item returns true, so every item counts as handled here and none is
     * passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_share) {
            String shareBody = "Download the Music Mania app \n" +
                    " https://play.google.com/store/apps/details?id=com.garvetro.musicmania";
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));
        }

        return true;
    }

    /**
     * Favourites opens with request code 1, so its return reaches onActivityResult. Rate opens the
     * market URI for this app's package, and share sends the same text as the toolbar action.
     * Every item is then made uncheckable and the drawer closes.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_fav) {
            startActivityForResult(new Intent(MainActivity.this, FavVideosActivity.class), 1);
        } else if (id == R.id.nav_rate) {
            // Cleared so the rate and share items do not stay marked as selected after the user
            // leaves the app.
            item.setChecked(false);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } else if (id == R.id.nav_share) {
            item.setChecked(false);
            String shareBody = "Download the Music Mania app \n" +
                    " https://play.google.com/store/apps/details?id=com.garvetro.musicmania";
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, getResources().getString(R.string.share_using)));


        }
        item.setCheckable(false);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Handles only request code 1 with result code 101, a custom value distinct from RESULT_OK
     * (-1) and RESULT_CANCELED (0); any other combination is ignored. Offline, the content is
     * hidden and the no-connection panel is shown; online, the recently played row is reloaded
     * from the database with no network request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == 101) {
                if (!isDeviceOnline()) {
                    linearLayoutScrollableData.setVisibility(View.INVISIBLE);
                    linearLayoutNoConnection.setVisibility(View.VISIBLE);
                } else {
                    // This path does not call attachFragments, so the sections are whatever the
                    // last successful load attached; if no load has succeeded yet, the containers
                    // stay empty while the content is shown.
                    makeContentVisible();
                    showRecentlyPlayedContent();
                }
            }
        }
    }
}
