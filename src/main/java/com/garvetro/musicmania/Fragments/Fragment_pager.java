/*
 * Loads the trending playlist and shows it in a ViewPager rather than a row. It replaces the
 * default layout, so showRow is never used here.
 */
package com.garvetro.musicmania.Fragments;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.garvetro.musicmania.HomeActivity;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.List.ListResponse;
import com.garvetro.musicmania.MyPagerAdapter;
import com.garvetro.musicmania.R;

import java.util.List;

import retrofit2.Call;

/**
 * The Trending section: one video a page.
 */
public class Fragment_pager extends PlaylistFragment {

    /**
     * PlaylistFragment inflates this layout before the request, so it must contain the viewPager
     * that show looks up.
     */
    @Override
    int getLayout() {
        return R.layout.fragment_pager;
    }

    @Override
    Call<ListResponse> request(HomeActivity.WebApis webApis) {
        return webApis.requestTrendingList();
    }

    @Override
    void show(View view, List<Item> items) {
        ViewPager viewPager = view.findViewById(R.id.viewPager);
        // Each answer sets a new MyPagerAdapter holding the whole item list.
        viewPager.setAdapter(new MyPagerAdapter(getActivity(), items));
    }
}
