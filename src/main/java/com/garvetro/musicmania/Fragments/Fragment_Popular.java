/*
 * Loads the popular playlist through requestPopularList and shows its items as a horizontal row
 * through AdapterTrending. PlaylistFragment makes the call and passes the answer to show.
 */
package com.garvetro.musicmania.Fragments;

import android.view.View;

import com.garvetro.musicmania.AdapterTrending;
import com.garvetro.musicmania.HomeActivity;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.List.ListResponse;

import java.util.List;

import retrofit2.Call;

public class Fragment_Popular extends PlaylistFragment {

    @Override
    Call<ListResponse> request(HomeActivity.WebApis webApis) {
        return webApis.requestPopularList();
    }

    @Override
    void show(View view, List<Item> items) {
        showRow(view, new AdapterTrending(getActivity(), items));
    }
}
