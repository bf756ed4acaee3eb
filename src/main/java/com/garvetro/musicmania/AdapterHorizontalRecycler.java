/*
 * Binds playlist Items into thumbnail rows. On a tap it copies the whole list into DataClass,
 * makes the tapped Item the current one and removes it from the copy, so VideoActivity finds the
 * rest as up next.
 */
package com.garvetro.musicmania;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail-only row of playlist Items; tapping one opens VideoActivity from an Activity.
 */
public class AdapterHorizontalRecycler extends RecyclerView.Adapter<AdapterHorizontalRecycler.MyView> {
    Context context;
    List<Item> itemList;

    public AdapterHorizontalRecycler(Context context, List<Item> listItems) {
        this.context = context;
        // Kept by reference, and the copy made on a click leaves this list and its rows untouched.
        this.itemList = listItems;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_recently_played, null);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        try{
            //Setting Image
            Glide
                    .with(context)
                    .load(itemList.get(position).getSnippet().getThumbnails().getHigh()
                            .getUrl())
                    .into(holder.imageViewRecentlyPlayed);

            //Clickable Layout
            holder.linearLayoutRecentlyPlayed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("videoId", itemList.get(position).getSnippet().getResourceId().getVideoId());
                    // Prefixing "" turns a null URL into the text "null" rather than a null extra.
                    intent.putExtra("image", "" + itemList.get(position).getSnippet()
                            .getThumbnails().getHigh().getUrl());
                    intent.putExtra("title", itemList.get(position).getSnippet().getTitle());

                    //Handling the Data List
                    DataClass.setVideoList(new ArrayList<Item>(itemList));
                    DataClass.setItem(itemList.get(position));
                    // Removes by index: with [A, B, C] and B tapped at 1, the current item is B
                    // and up next is [A, C].
                    DataClass.videoList.remove(position);

                    ((Activity)context).startActivityForResult(intent,1);
                }
            });
        }catch (Exception e){}
    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }

    //MyView Inner Class
    public class MyView extends RecyclerView.ViewHolder {
        LinearLayout linearLayoutRecentlyPlayed;
        ImageView imageViewRecentlyPlayed;

        public MyView(View itemView) {
            super(itemView);
            linearLayoutRecentlyPlayed = itemView.findViewById(R.id.linearLayoutRecentlyPlayed);
            imageViewRecentlyPlayed = itemView.findViewById(R.id.imageViewRecentlyPlayed);
        }
    }
}
