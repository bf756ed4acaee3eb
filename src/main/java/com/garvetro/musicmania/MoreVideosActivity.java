/*
 * Shows one named video list, chosen by the "clicked" intent extra, as a scrolling list that loads
 * more pages as the user scrolls. onCreate sets up the toolbar and views, then gettingList maps
 * the name to a first-page request. That reply builds the adapter and stores the next page token.
 * When the last row comes into view, the scroll listener passes that token to gettingNextList,
 * which appends the page to the shared itemList and replaces the token, while oldToken keeps a
 * token from being requested twice in a row. Interstitial and banner ads load alongside, and
 * leaving by the home button or back returns result code 101.
 */
package com.garvetro.musicmania;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.List.ListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MoreVideosActivity extends AppCompatActivity{

    /**
     * Shared with the adapter: both hold this same list, so appending here and calling
     * notifyDataSetChanged shows new rows without building a new adapter.
     */
    List<Item> itemList = new ArrayList<>();
    RecyclerView recyclerView;
    RecyclerAdapterMoreVideos adapter;

    LinearLayout linearLayoutNoConnection;
    LinearLayout linearLayoutProgress;
    Button buttonReload;

    /**
     * Token for the page after the last one loaded. It is empty both before the first reply and
     * after the last page, and in either case the scroll listener requests nothing.
     */
    String nextPageToken = "";
    /**
     * Last token passed to gettingNextList. Its starting value only has to differ from real
     * tokens, so that the first token seen at the end of the list is requested.
     */
    String oldToken = "oldToken";
    String pageToken;
    String prevPageToken;

    String listName;

    int firstItemPosition = 0;
    int totalResults;
    int sizeOfCurrentList;
    int sizeOfPlaylist;

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_videos);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        invalidateOptionsMenu();
        // listName must be set before gettingList runs below, since the request switches in both
        // loading methods read it.
        listName = getIntent().getStringExtra("clicked");
        getSupportActionBar().setTitle(listName);
        toolbar.setTitle(listName);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        linearLayoutNoConnection = findViewById(R.id.linearLayoutNoConnection);
        linearLayoutProgress = findViewById(R.id.linearLayoutProgress);
        buttonReload = findViewById(R.id.buttonReload);
        gettingList();

        MobileAds.initialize(MoreVideosActivity.this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(MoreVideosActivity.this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);

        // The interstitial is shown as soon as it finishes loading, with no user action in
        // between.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mInterstitialAd.show();
            }
        });

        // Reload repeats the whole first-page load, so a successful reply appends its items to
        // itemList and installs a fresh adapter.
        buttonReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gettingList();
            }
        });

        showBannerAd();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                System.out.println("dy----- " + dy);

                if (dy <= 0) {
                    //dy will be negative as the position in decreasing
                    //if dy < 0, scrolling to the top(previou entries)
                } else {
                    //dy > 0, scrolling to the bottom(more entries)
                    int visibleItemCount = recyclerView.getLayoutManager().getChildCount();
                    int totalItemCount = recyclerView.getLayoutManager().getItemCount();
                    int pastVisiblesItems = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                    // The end is reached when the first visible position plus the number of
                    // visible rows covers every item: with 10 items, first visible 6 and 4 rows on
                    // screen, 6 + 4 = 10 >= 10 triggers a load.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        System.out.println("Reached Last Item ---------------------------------");
                        System.out.println(nextPageToken + "--------- nextpageToken");

                        // oldToken is set right after the request is sent, so further scroll
                        // events at the bottom, which arrive before the reply, do not send the
                        // same page again. A null or empty token means there is no further page.
                        if(!oldToken.equals(nextPageToken)) {
                            if (nextPageToken != null) {
                                if (!nextPageToken.isEmpty()) {
                                    //getting next page contents
                                    gettingNextList(nextPageToken);
                                    oldToken = nextPageToken;
                                }
                            }
                        }

                    }
                }
            }
        });
    }

    /**
     * The banner stays hidden until an ad loads. It is shown again when the ad is opened and
     * hidden when it is closed, and a failed load leaves it hidden.
     */
    private void showBannerAd(){
        mAdView = findViewById(R.id.adView);
        mAdView.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int i) {}

            @Override
            public void onAdOpened() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLeftApplication() {}

            @Override
            public void onAdClosed() {
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Called with each successful first-page reply. It appends the items, then installs a new
     * LinearLayoutManager, a divider and a new adapter over itemList.
     */
    public void handleRecyclerAdapter(List<Item> allSainiList){
        itemList.addAll(allSainiList);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),linearLayoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new RecyclerAdapterMoreVideos(this,itemList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * False when there is no active network, or when one exists but is not connected.
     */
    private boolean isDeviceOnline() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    public void showProgress(){
        linearLayoutProgress.setVisibility(View.VISIBLE);
    }

    public void stopProgress(){
        // INVISIBLE rather than GONE keeps the progress layout's space reserved in the layout.
        linearLayoutProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the first page of the list named by listName. The connection check only switches which
     * layouts are visible: the request below is sent whether or not the device is online, and the
     * progress layout is shown only when it is.
     */
    public void gettingList() {
        if(!isDeviceOnline()) {
            linearLayoutNoConnection.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }else{
            linearLayoutNoConnection.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            showProgress();
        }

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HomeActivity.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HomeActivity.WebApis webApis = retrofit.create(HomeActivity.WebApis.class);

        int listId = -1;

        // Two steps turn the name into a request: this switch gives an id, and the next switch
        // picks the endpoint by that id. The ids are not in alphabetical order (Classic is 2,
        // Marathi 3), so a new list needs matching entries in both switches. Example: "Tollywood"
        // gives 7, which calls requestTamilList. A name not listed keeps -1 and falls to the
        // default, the popular list.
        switch (listName){
            case ("Punjabi") : {
                listId = 0;
                break;
            }
            case ("Hindi") : {
                listId = 1;
                break;
            }
            case ("Marathi") : {
                listId = 3;
                break;
            }
            case ("Classic") : {
                listId = 2;
                break;
            }
            case ("Haryanvi") : {
                listId = 4;
                break;
            }
            case ("Tollywood") : {
                listId = 7;
                break;
            }
            case ("Bhojpuri") : {
                listId = 5;
                break;
            }
            case ("Telgu") : {
                listId = 6;
                break;
            }
            case ("Gujarati"): {
                listId = 8;
                break;
            } case ("Trending"): {
                listId = 9;
                break;
            } case ("Hiphop"): {
                listId = 10;
                break;
            } case ("DJParty"): {
                listId = 11;
                break;
            } case ("Qawwali"): {
                listId = 12;
                break;
            } case ("Popular"): {
                listId = 13;
                break;
            } case ("Bengali"): {
                listId = 14;
                break;
            } case ("Remix"): {
                listId = 15;
                break;
            }
        }

        Call<ListResponse> call;

        switch (listId){
            case (0) : {
                call = webApis.requestPunjabiList();
                break;
            }
            case (1) : {
                call = webApis.requestHindiList();
                break;
            }
            case (2) : {
                call = webApis.requestClassicList();
                break;
            }
            case (3) : {
                call = webApis.requestMarathiList();
                break;
            }
            case (4) : {
                call = webApis.requestHaryanviList();
                break;
            }
            case (5) : {
                call = webApis.requestBhojpuriList();
                break;
            }
            case (6) : {
                call = webApis.requestTelguList();
                break;
            }
            case (7) : {
                call = webApis.requestTamilList();
                break;
            }
            case (8) : {
                call = webApis.requestGujaratiList();
                break;
            } case (9) : {
                call = webApis.requestTrendingList();
                break;
            } case (10) : {
                call = webApis.requestHiphopList();
                break;
            } case (11) : {
                call = webApis.requestDJPartyList();
                break;
            } case (12) : {
                call = webApis.requestQawwaliList();
                break;
            } case (13) : {
                call = webApis.requestPopularList();
                break;
            } case (14) : {
                call = webApis.requestBengaliList();
                break;
            } case (15) : {
                call = webApis.requestRemixList();
                break;
            } default: {
                call = webApis.requestPopularList();
                break;
            }
        }

        // Runs asynchronously; on Android, Retrofit delivers both callbacks on the main thread, so
        // they can update views directly.
        call.enqueue(new retrofit2.Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                // An error status, such as an exceeded quota, has no body: it fails like no reply.
                if (response.body() == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                // Items are shown before the token fields are read, so a failure in the try block
                // below still leaves the page on screen.
                handleRecyclerAdapter(response.body().getItems());
                sizeOfPlaylist = response.body().getPageInfo().getTotalResults();
                //handling pageTokens

                try {
                    // Fields are set in order and any exception is swallowed. An empty item list
                    // makes get(0) throw after the tokens are already stored, so paging still
                    // works and only firstItemPosition and sizeOfCurrentList keep their old
                    // values.
                    System.out.println("size....................." + response.body().getItems().size());

                    totalResults = response.body().getPageInfo().getTotalResults();
                    nextPageToken = response.body().getNextPageToken();
                    prevPageToken = response.body().getPrevPageToken();

                    firstItemPosition = response.body().getItems().get(0).getSnippet().getPosition();
                    sizeOfCurrentList = response.body().getItems().size();
                } catch (Exception e){
                }

                // Reached for every non-null body, including when the try block threw.
                stopProgress();
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {

                // Also reached from onResponse when the body is null. The no-connection layout and
                // its reload button are shown, while the list keeps whatever visibility
                // gettingList gave it.
                stopProgress();
                Toast.makeText(MoreVideosActivity.this, "Check your Network connection",Toast.LENGTH_LONG).show();

                linearLayoutNoConnection.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Loads the page for pageToken and appends it. Names map to the same endpoints as in
     * gettingList, here in a single switch with the token as argument: Tollywood again uses the
     * Tamil request, and unknown names fall back to the popular list.
     */
    public void gettingNextList(String pageToken) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HomeActivity.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HomeActivity.WebApis webApis = retrofit.create(HomeActivity.WebApis.class);
        Call<ListResponse> call;

        switch (listName){
            case ("Punjabi") : {
                call = webApis.requestNextPunjabiList(pageToken);
                break;
            }
            case ("Hindi") : {
                call = webApis.requestNextHindiList(pageToken);
                break;
            }
            case ("Classic") : {
                call = webApis.requestNextClassicList(pageToken);
                break;
            }
            case ("Marathi") : {
                call = webApis.requestNextMarathiList(pageToken);
                break;
            }
            case ("Haryanvi") : {
                call = webApis.requestNextHaryanviList(pageToken);
                break;
            }
            case ("Tollywood") : {
                call = webApis.requestNextTamilList(pageToken);
                break;
            }
            case ("Bhojpuri") : {
                call = webApis.requestNextBhojpuriList(pageToken);
                break;
            }
            case ("Telgu") : {
                call = webApis.requestNextTelguList(pageToken);
                break;
            }
            case ("Gujarati"): {
                call = webApis.requestNextGujaratiList(pageToken);
                break;
            } case ("Trending"): {
                call = webApis.requestNextTrendingList(pageToken);
                break;
            } case ("Hiphop"): {
                call = webApis.requestNextHiphopList(pageToken);
                break;
            } case ("DJParty"): {
                call = webApis.requestNextDJPartyList(pageToken);
                break;
            } case ("Qawwali"): {
                call = webApis.requestNextQawwaliList(pageToken);
                break;
            } case ("Popular"): {
                call = webApis.requestNextPopularList(pageToken);
                break;
            } case ("Bengali"): {
                call = webApis.requestNextBengaliList(pageToken);
                break;
            } case ("Remix"): {
                call = webApis.requestNextRemixList(pageToken);
                break;
            } default: {
                call = webApis.requestNextPopularList(pageToken);
                break;
        }
        }

        call.enqueue(new retrofit2.Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {

                // Items are appended before the token is replaced, so if handleNextContent throws,
                // nextPageToken keeps its old value. A null next token becomes empty, which stops
                // further paging in the scroll listener.
                try {
                    System.out.println("size....................." + response.body().getItems().size());

                    handleNextContent(response.body().getItems());
                    if(response.body().getNextPageToken() != null){
                        nextPageToken = response.body().getNextPageToken();
                    }else {
                        System.out.println("next token empty----------------------------");
                        nextPageToken = "";
                    }
                }catch (Exception e){
                    // An error status has no body; the page is asked for again at the next scroll
                    // to the end.
                    oldToken = "";
                }
            }

            // Nothing is reset here, so oldToken still matches nextPageToken and the scroll
            // listener sends no further request for this token.
            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Needs adapter to exist. That holds because nextPageToken only becomes non-empty in a
     * first-page reply, after handleRecyclerAdapter has run. The adapter reads itemList directly,
     * so notifyDataSetChanged rebinds every row.
     */
    private void handleNextContent(List<Item> list) {

        itemList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Home finishes with result 101, the same as back; every other item is reported as handled, so
     * none reaches the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(101, new Intent());
                finish();
                return true;
            default:
                return true;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(101, new Intent());
        finish();
    }

    /**
     * Results from VideoActivity, which the list adapter starts with request code 1, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
