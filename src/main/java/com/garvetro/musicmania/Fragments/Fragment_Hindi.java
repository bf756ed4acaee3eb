package com.garvetro.musicmania.Fragments;

import android.view.View;

import com.garvetro.musicmania.AdapterTrending;
import com.garvetro.musicmania.HomeActivity;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.List.ListResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The Hindi row. Its loaded items stay in list, which the recently-played and favourites rows
 * hand to VideoActivity as its up-next list.
 */
public class Fragment_Hindi extends PlaylistFragment {
    public static List<Item> list = new ArrayList<>();

    @Override
    Call<ListResponse> request(HomeActivity.WebApis webApis) {
        return webApis.requestHindiList();
    }

    @Override
    void show(View view, List<Item> items) {
        list = items;
        showRow(view, new AdapterTrending(getActivity(), items));
    }
}
