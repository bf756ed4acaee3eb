package com.garvetro.musicmania.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvetro.musicmania.HomeActivity;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.List.ListResponse;
import com.garvetro.musicmania.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A home-screen section: when its view is made it asks HomeActivity.WebApis for the first page of
 * its playlist and shows the items. By default the items are a horizontal row in
 * fragment_horizontal.
 */
public abstract class PlaylistFragment extends Fragment {

    abstract Call<ListResponse> request(HomeActivity.WebApis webApis);

    abstract void show(View view, List<Item> items);

    int getLayout() {
        return R.layout.fragment_horizontal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(getLayout(), container, false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HomeActivity.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        request(retrofit.create(HomeActivity.WebApis.class)).enqueue(new Callback<ListResponse>() {
            @Override
            public void onResponse(Call<ListResponse> call, Response<ListResponse> response) {
                // An error status has no body, and a section whose screen is gone has nothing to
                // fill.
                if (response.body() != null && getActivity() != null) {
                    show(view, response.body().getItems());
                }
            }

            @Override
            public void onFailure(Call<ListResponse> call, Throwable t) {
            }
        });
        return view;
    }

    void showRow(View view, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
