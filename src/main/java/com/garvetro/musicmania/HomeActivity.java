/*
 * Builds a music app's home screen: a fixed row of eight categories, four fragment panels and a
 * recently played row read from a local database. onCreate finds the views, fills the category
 * list, then either shows the no-connection panel or calls gettingData. That sends one Retrofit
 * request to the YouTube Data API, and only whether the request succeeds decides whether the
 * fragments are attached and the content shown. The reload label repeats the same check. Four
 * section labels open MoreVideosActivity with request code 1, and a result of 101 refreshes the
 * recently played row.
 */
package com.garvetro.musicmania;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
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
import com.garvetro.musicmania.Fragments.Fragment_pager;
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
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Views, adapters and fragments are kept as fields because the network callback and
 * onActivityResult run after onCreate has returned and still need them.
 */
public class HomeActivity extends AppCompatActivity {
    /**
     * Filled with eight fixed entries by populateList before the category adapter is built; the
     * adapter is given this same list object.
     */
    List<Category> categoryList=new ArrayList<>();
    /**
     * Replaced, not appended to, by showRecentlyPlayedContent with whatever the database returns.
     */
    List<VideoClass> videoClassList = new ArrayList<>();
    AdapterCategories adapterCategories;
    AdapterTrending adapterTrending;
    AdapterRecentlyPlayed adapterRecentlyPlayed;
    RecyclerView recyclerView, recyclerViewTrending, recyclerViewRecentlyPlayed;
    TextView buttonReloadHome;
    String nextPageToken="";
    /**
     * The four panel fragments are created once in onCreate, and every attach adds these same
     * instances.
     */
    Fragment_BollywoodClassic fragment_bollywoodClassic;
    Fragment_DJParty fragment_djParty;
    Fragment_Hindi fragment_hindi;
    Fragment_pager fragment_pager;
    /**
     * Both are set by attachFragments and read by attachAllFragments, so attachAllFragments relies
     * on attachFragments having just begun a fresh transaction.
     */
    FragmentManager manager;
    FragmentTransaction transaction;
    /**
     * After start-up, either the scrollable data or the no-connection panel is shown, never both
     * on purpose; the progress panel is visible only while the request is pending.
     */
    LinearLayout linearLayoutNoConnection, linearLayoutProgress, linearLayoutScrollableData, linearLayoutRecentlyPlayed;
    /**
     * Created anew on each call to showRecentlyPlayedContent.
     */
    MyDatabase database;
    /**
     * Section labels; each one opens MoreVideosActivity for a single section, wired in
     * findControls.
     */
    TextView textView0,textView1,textView2,textView3;
    /**
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, used below, exists only from API 23 (M), which is why
     * onCreate carries this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Asks for dark status-bar icons over a light status bar; passing only this flag replaces
        // any other system UI visibility flags on the decor view.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must run before the online check below, because that branch reads
        // linearLayoutNoConnection and linearLayoutScrollableData. It also starts every panel
        // hidden, so nothing shows before the outcome is known.
        findControls();
        // Must come before the adapter and the scroll call below, since both read categoryList and
        // its size.
        populateList();
        fragment_bollywoodClassic=new Fragment_BollywoodClassic();
        fragment_djParty=new Fragment_DJParty();
        fragment_hindi=new Fragment_Hindi();
        fragment_pager=new Fragment_pager();
        recyclerView=findViewById(R.id.recyclerViewCategories);
        recyclerViewRecentlyPlayed=findViewById(R.id.recyclerViewRecentlyPlayed);
        adapterCategories=new AdapterCategories(HomeActivity.this,categoryList);
        // The third argument, true, reverses the layout, so position 0 is drawn at the far end of
        // the row.
        LinearLayoutManager linearLayoutManager =new LinearLayoutManager(HomeActivity.this,LinearLayoutManager.HORIZONTAL,true);
        // With eight categories this scrolls to index 7, Hindi; in the reversed layout in a
        // left-to-right locale, that is the left edge, so Hindi shows first and Bhojpuri is
        // reached by scrolling right.
        linearLayoutManager.scrollToPosition(categoryList.size()-1);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapterCategories);
        // This check is only local, looking at the active network; whether the API is actually
        // reachable is learned from the request gettingData sends.
        if (isDeviceOnline()) {
            linearLayoutNoConnection.setVisibility(View.GONE);
            gettingData();
        } else {
            linearLayoutScrollableData.setVisibility(View.INVISIBLE);
            linearLayoutNoConnection.setVisibility(View.VISIBLE);
        }
        // The reload label repeats the start-up decision on each tap, so it can be pressed any
        // number of times.
        buttonReloadHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDeviceOnline()) {
                    // INVISIBLE keeps the panel's space in the layout, unlike the GONE used in
                    // onCreate.
                    linearLayoutNoConnection.setVisibility(View.INVISIBLE);
                    gettingData();
                    // The content area is shown at once, before the request answers; if the
                    // request fails, onFailure hides it again through makeContentInvisible.
                    linearLayoutScrollableData.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutScrollableData.setVisibility(View.INVISIBLE);
                    linearLayoutNoConnection.setVisibility(View.VISIBLE);
                }
            }
        });

    }
    /**
     * Appends eight categories in a fixed order, Bhojpuri first and Hindi last, and this order is
     * the adapter's item order. A new Category is created before each entry, so the list holds
     * eight distinct objects even though one variable is reused.
     */
    void populateList() {
        Category category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fbhojpuri.jpg?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Bhojpuri");
        categoryList.add(category);
        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Ftollywood.jfif?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Tollywood");
        categoryList.add(category);
        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fgujrati.jpg?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Gujarati");
        categoryList.add(category);
        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fharyanvi.jfif?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Haryanvi");
        categoryList.add(category);
        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fmarathi1.jpg?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Marathi");
        categoryList.add(category);
        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fe164e90aff142da0f455b0ac11f9d304.png?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Punjabi");
        categoryList.add(category);

        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fhindi%20old%201.jfif?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Classic");
        categoryList.add(category);

        category=new Category();
        category.setImageUrl("https://firebasestorage.googleapis.com/v0/b/songs-bucket.example/o/songs%20app%2Fhindi2.jpg?alt=media&token=YOUR_STORAGE_TOKEN");
        category.setName("Hindi");
        categoryList.add(category);
    }
    /**
     * Looks up every view that later code toggles and wires the four section labels. The recently
     * played section starts GONE, taking no space, while the other three panels start INVISIBLE
     * and keep their space.
     */
    void findControls(){
        linearLayoutRecentlyPlayed=findViewById(R.id.linearLayoutRecentlyPlayed);
        linearLayoutRecentlyPlayed.setVisibility(View.GONE);
        linearLayoutScrollableData=findViewById(R.id.linearLayoutScrollableData);
        linearLayoutScrollableData.setVisibility(View.INVISIBLE);
        linearLayoutNoConnection=findViewById(R.id.linearLayoutNoConnectionHome);
        linearLayoutNoConnection.setVisibility(View.INVISIBLE);
        linearLayoutProgress=findViewById(R.id.linearLayoutProgress);
        linearLayoutProgress.setVisibility(View.INVISIBLE);
        buttonReloadHome=findViewById(R.id.buttonReloadHome);
        textView0=findViewById(R.id.textViewZero);
        textView1=findViewById(R.id.textViewOne);
        textView2=findViewById(R.id.textViewTwo);
        textView3=findViewById(R.id.textViewThree);
        // All four labels use request code 1, so onActivityResult handles them alike; only the
        // "clicked" extra, read by MoreVideosActivity, tells the sections apart.
        textView0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HomeActivity.this,MoreVideosActivity.class);
                intent.putExtra("clicked","Trending");
                startActivityForResult(intent,1);
            }
        });
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HomeActivity.this,MoreVideosActivity.class);
                intent.putExtra("clicked","BollywoodClassic");
                startActivityForResult(intent,1);
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HomeActivity.this,MoreVideosActivity.class);
                intent.putExtra("clicked","DJParty");
                startActivityForResult(intent,1);
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(HomeActivity.this,MoreVideosActivity.class);
                intent.putExtra("clicked","Hiphop");
                startActivityForResult(intent,1);
            }
        });
    }
    /**
     * Returns false both when there is no active network, where getActiveNetworkInfo gives null,
     * and when a network exists but is not yet connected.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr =
                (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Delegates entirely to checkIfGettingData; both the start-up path and the reload label come
     * through here.
     */
    public void gettingData() {
        checkIfGettingData();
    }

    /**
     * Shows progress, builds a new Retrofit client for BASE_URL with Gson conversion, and queues
     * requestRecentList with enqueue, so the request runs off the main thread. Retrofit on Android
     * delivers the callbacks on the main thread, which is why they can change views directly.
     */
    public void checkIfGettingData() {
        showProgress();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        WebApis webApis = retrofit.create(WebApis.class);
        Call<ListResponse> call=webApis.requestRecentList();
        call.enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                attachFragments();
                stopProgress();
                linearLayoutNoConnection.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
                Toast.makeText(HomeActivity.this, "Check your Network connection", Toast.LENGTH_LONG).show();
                stopProgress();
                linearLayoutNoConnection.setVisibility(View.VISIBLE);
                makeContentInvisible();
            }
        });
    }
    /**
     * Called only at the start of checkIfGettingData; each callback path ends with stopProgress.
     */
    public void showProgress() {
        linearLayoutProgress.setVisibility(View.VISIBLE);
    }
    public void stopProgress() {
        linearLayoutProgress.setVisibility(View.INVISIBLE);
    }
    /**
     * The order matters: a new transaction is begun here because a committed transaction cannot be
     * committed again. The panels are added first, then the recently played row is read, and only
     * then is the scrollable area made visible.
     */
    private void attachFragments() {
        manager=getSupportFragmentManager();
        transaction=manager.beginTransaction();
        attachAllFragments();
        showRecentlyPlayedContent();
        makeContentVisible();
    }
    /**
     * Empties the four containers, then adds the same four fragment instances created in onCreate.
     * The commit is asynchronous, so the fragments appear after this method returns.
     */
    void attachAllFragments() {
        try{
            FrameLayout frameLayout=findViewById(R.id.container_zero);
            frameLayout.removeAllViews();
            frameLayout=findViewById(R.id.container_first);
            frameLayout.removeAllViews();
            frameLayout=findViewById(R.id.container_second);
            frameLayout.removeAllViews();
            frameLayout=findViewById(R.id.container_third);
            frameLayout.removeAllViews();
            // Container zero gets the pager fragment, and containers first to third each get one
            // list fragment, in the same order as the views cleared above.
            transaction.add(R.id.container_zero, fragment_pager);
            transaction.add(R.id.container_first, fragment_bollywoodClassic);
            transaction.add(R.id.container_second, fragment_djParty);
            transaction.add(R.id.container_third, fragment_hindi);
            // The answer may come after the activity saved its state, when commit() would throw.
            transaction.commitAllowingStateLoss();
        }catch(Exception e){
            attachAllFragments();
        }
    }
    /**
     * Reads every stored video, rebuilds the row's adapter from it, and shows the section only
     * when at least one video is stored. With zero videos the whole section is GONE, so no empty
     * heading is left.
     */
    private void showRecentlyPlayedContent(){
        database =new MyDatabase(this);
        videoClassList = database.getAllVideos();
        Toast.makeText(HomeActivity.this,""+database.getAllVideos().size(),Toast.LENGTH_SHORT).show();
        handleRecentlyPlayedVideos(videoClassList);
        if(videoClassList.size()>0)
            makeRecentlyPlayedContentVisible();
        else
            makeRecentlyPlayedContentInvisible();
    }
    /**
     * Builds a new adapter and a new horizontal layout manager on every call, so a refresh shows
     * exactly the list passed in rather than merging it with earlier data.
     */
    void handleRecentlyPlayedVideos(List<VideoClass> videoClassList) {
        adapterRecentlyPlayed = new AdapterRecentlyPlayed(HomeActivity.this, videoClassList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HomeActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewRecentlyPlayed.setLayoutManager(layoutManager);
        recyclerViewRecentlyPlayed.setAdapter(adapterRecentlyPlayed);
        // Keeps this list from taking part in nested scrolling with a scrolling parent, so a
        // vertical swipe over the row is left to the parent.
        recyclerViewRecentlyPlayed.setNestedScrollingEnabled(false);
    }
    /**
     * Used after a successful request and after a 101 result from MoreVideosActivity.
     */
    void makeContentVisible(){
        linearLayoutScrollableData.setVisibility(View.VISIBLE);
    }
    void makeRecentlyPlayedContentVisible(){
        recyclerViewRecentlyPlayed.setVisibility(View.VISIBLE);
        linearLayoutRecentlyPlayed.setVisibility(View.VISIBLE);
    }
    /**
     * Both the list and its enclosing section are set to GONE, so the heading disappears along
     * with the empty list.
     */
    void makeRecentlyPlayedContentInvisible(){
        recyclerViewRecentlyPlayed.setVisibility(View.GONE);
        linearLayoutRecentlyPlayed.setVisibility(View.GONE);
    }
    /**
     * Uses GONE, which collapses the area, whereas the reload path hides the same view with
     * INVISIBLE.
     */
    void makeContentInvisible(){
        linearLayoutScrollableData.setVisibility(View.GONE);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
        }

        return true;
    }
    /**
     * Where WebApis is asked, here and on every other screen.
     */
    public static String BASE_URL = "https://www.googleapis.com/";

    public interface WebApis {
        /**
         * Of all these methods, this screen calls only this one. The fixed query caps each page at
         * 20 items through maxResults=20 and asks only for the snippet part.
         */
        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PL9Wnf_8F_7fonf_-dYC_40GrZoj-YFlHs&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestRecentList();
        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhLLDEZbF969HDHup2aNJt9y&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestBengaliList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIRf_2tA9F7KjZw9wOuoGNx&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestBhojpuriList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKhRGTWgEJSzVfFKudVd9yd&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestClassicList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKEAOAiwqvypR0o2yObIoOF&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestDJPartyList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIFbqxjOsXYSSPCpilEMzZq&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestGujaratiList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKPFkfMEgb-dXNhKJpCSbJk&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestHaryanviList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhJvaBA06FZSXzzmdMJEt-aP&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestHiphopList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKpXEbcMMx5mWyV9BIRJIh2&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestHindiList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhJZ4BwyYc5zNVX2KVpn_UMA&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestMarathiList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhLLDEZbF969HDHup2aNJt9y&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextBengaliList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIRf_2tA9F7KjZw9wOuoGNx&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextBhojpuriList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKhRGTWgEJSzVfFKudVd9yd&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextClassicList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKEAOAiwqvypR0o2yObIoOF&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextDJPartyList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIFbqxjOsXYSSPCpilEMzZq&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextGujaratiList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKPFkfMEgb-dXNhKJpCSbJk&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextHaryanviList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhJvaBA06FZSXzzmdMJEt-aP&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextHiphopList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKpXEbcMMx5mWyV9BIRJIh2&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextHindiList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhJZ4BwyYc5zNVX2KVpn_UMA&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextMarathiList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhJpPvgFdLKjvA5gx6XPA3UD&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextPopularList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIcJ9G0dfUifJPnCudMpx5L&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextPunjabiList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKTO-VjstxIERWWVZ7cAunU&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextQawwaliList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PL9Wnf_8F_7frc-1EoQKd3Wm7cYcKeEJfC&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextRecommendedList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIPyG5lwM0lbgTExYbxKQ5R&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextRemixList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKm9dNZlAJQYGO9gOVupNum&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextTamilList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhLmiKirZzwg3QVdnL0iyH76&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextTelguList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhI2zRb-34klfSigzBUnHzn5&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestNextTrendingList(@Query("pageToken") String nextPageToken);

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhJpPvgFdLKjvA5gx6XPA3UD&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestPopularList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIcJ9G0dfUifJPnCudMpx5L&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestPunjabiList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKTO-VjstxIERWWVZ7cAunU&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestQawwaliList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PL9Wnf_8F_7frc-1EoQKd3Wm7cYcKeEJfC&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestRecommendedList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhIPyG5lwM0lbgTExYbxKQ5R&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestRemixList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhKm9dNZlAJQYGO9gOVupNum&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestTamilList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhLmiKirZzwg3QVdnL0iyH76&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestTelguList();

        @GET("youtube/v3/playlistItems?part=snippet&playlistId=PLae1q5O7DHhI2zRb-34klfSigzBUnHzn5&maxResults=20&key=YOUR_API_KEY")
        Call<ListResponse> requestTrendingList();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode==1){
            if(resultCode==101){
                makeContentVisible();
                showRecentlyPlayedContent();
            }
        }

    }
}
