/*
 * Turns a list of videos into pager pages, each showing a high-resolution thumbnail that opens
 * VideoActivity when tapped. The tap sends the video id, thumbnail URL and title as extras. It
 * also hands DataClass the other videos and the tapped one before starting the activity with
 * request code 1.
 */
package com.garvetro.musicmania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;

import java.util.ArrayList;
import java.util.List;

public  class MyPagerAdapter extends PagerAdapter {
    Context context;
    List<Item> itemList;

    public MyPagerAdapter(Context context, List<Item> itemList){
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // object is the view returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated without a parent and added to the container below. destroyItem casts this view
        // to RelativeLayout, so the layout's root must be one.
        View view = LayoutInflater.from(context).inflate(R.layout.view_recent_videos, null);

        final ImageView imageViewRecent  = view.findViewById(R.id.imageViewRecent);
        final TextView textViewRecent  = view.findViewById(R.id.textViewRecent);
        final RelativeLayout relativeLayoutRecentVideos  = view.findViewById(R.id.relativeLayoutRecentVideos);

        try {
            Glide.with(context)
                    .load(itemList.get(position).getSnippet().getThumbnails().getHigh().getUrl())
                    .into(imageViewRecent);

            // context must be an Activity, because the click casts it to start VideoActivity
            // with request code 1.
            relativeLayoutRecentVideos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    System.out.println("....................................................////////////////////////////////...............................................");

                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("videoId", itemList.get(position).getSnippet().getResourceId().getVideoId());
                    intent.putExtra("image",  "" + itemList.get(position).getSnippet().getThumbnails().getHigh().getUrl());
                    intent.putExtra("title", itemList.get(position).getSnippet().getTitle());

                    // A copy is taken so the adapter's own list is untouched and
                    // itemList.get(position) below still returns the tapped item; with 5 items and
                    // position 2, the stored list ends with the 4 others.
                    DataClass.setVideoList(new ArrayList<Item>(itemList));
                    DataClass.videoList.remove(position);  //removing this item from videoList

                    DataClass.setItem(itemList.get(position));

                    ((Activity)context).startActivityForResult(intent,1);
                }
            });

            container.addView(view);

        }catch (Exception e){}

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }
    /**
     * POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged
     * instead of keeping the existing ones.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
