/*
 * Binds each video in the list to a row with a medium thumbnail, shown with a placeholder and
 * centre-cropped, and its title. Tapping a row opens VideoActivity with the video id, high
 * thumbnail URL and title. Before starting it, the tap hands DataClass the other videos and the
 * tapped one. The list is the one MoreVideosActivity keeps appending to, so getItemCount grows
 * with each loaded page.
 */
package com.garvetro.musicmania;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapterMoreVideos extends RecyclerView.Adapter<RecyclerAdapterMoreVideos.MyView> {

    Context context;
    List<Item> itemList;

    public RecyclerAdapterMoreVideos(Context context, List<Item> itemList) {

        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent, so the row gets default layout parameters instead of ones
        // derived from the RecyclerView.
        View listItem = inflater.inflate(R.layout.view_trending,null);
        return new MyView(listItem);
    }

    @Override
    public void onBindViewHolder(MyView myView,final int i) {

        try {
            Glide.with(context)
                    .load(itemList.get(i).getSnippet().getThumbnails().getMedium().getUrl())
                    .apply(new RequestOptions().placeholder(R.drawable.image_default).centerCrop())
                    .into(myView.imageViewTrending);

            myView.textViewTrending.setText(itemList.get(i).getSnippet().getTitle());

            // The listener uses the position captured at bind time, both to build the extras and
            // to choose which item is removed from the copied list.
            myView.lineaLayoutHeaderTrending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("videoId", itemList.get(i).getSnippet().getResourceId().getVideoId());
                    intent.putExtra("image",  "" + itemList.get(i).getSnippet().getThumbnails().getHigh().getUrl());
                    intent.putExtra("title", itemList.get(i).getSnippet().getTitle());

                    DataClass.setVideoList(new ArrayList<Item>(itemList));
                    DataClass.videoList.remove(i);  //removing this item from videoList

                    // The cast below requires this adapter to be created with a MoreVideosActivity
                    // as its context, which is what that activity passes.
                    DataClass.setItem(itemList.get(i));

                    ((MoreVideosActivity)context).startActivityForResult(intent,1);
                }
            });
        }catch (Exception e){}
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for the same
     * position, and each row gets its own holder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Looks up the three row views once per holder, so binding does not search the layout again.
     */
    public class MyView extends RecyclerView.ViewHolder {

        LinearLayout lineaLayoutHeaderTrending;
        ImageView imageViewTrending;
        TextView textViewTrending;

        public MyView(View view) {
            super(view);
            lineaLayoutHeaderTrending = view.findViewById(R.id.lineaLayoutHeaderTrending);
            imageViewTrending = view.findViewById(R.id.imageViewTrending);
            textViewTrending = view.findViewById(R.id.textViewTrending);
        }
    }
}
