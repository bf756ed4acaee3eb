/*
 * Binds trending playlist Items to rows with the high thumbnail and the title. A tap sends the id,
 * image URL and title to VideoActivity and makes DataClass hold a copy of this list without the
 * tapped Item, which becomes the current item.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;

import java.util.ArrayList;
import java.util.List;

/**
 * Trending playlist Items with thumbnail and title. Tapping a row opens VideoActivity from an
 * Activity with request code 1.
 */
public class AdapterTrending extends RecyclerView.Adapter<AdapterTrending.MyView> {
    Context context;
    List<Item> itemList;

    public AdapterTrending(Context context, List<Item> listItems) {
        this.context = context;
        // Kept by reference, so the caller's later edits show once the adapter is notified.
        this.itemList = listItems;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_trending, null);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        try{
            //Setting Category Image
            Glide.with(context).load(itemList.get(position).getSnippet().getThumbnails().getHigh()
                    .getUrl()).into(holder.imageViewTrending);

            // The title comes from the same snippet as the image, so a row with no snippet throws
            // on the image line and skips this line as well.
            holder.textViewTrending.setText(itemList.get(position).getSnippet().getTitle());

            //LineaLayout Header
            holder.lineaLayoutHeaderTrending.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, VideoActivity.class);

                    intent.putExtra("videoId", itemList.get(position).getSnippet().getResourceId().getVideoId());
                    // The "" prefix gives the string "null" for a missing URL instead of a null
                    // extra.
                    intent.putExtra("image", "" + itemList.get(position).getSnippet().getThumbnails().getHigh()
                            .getUrl());
                    intent.putExtra("title", itemList.get(position).getSnippet().getTitle());

                    //Handling the Data List
                    DataClass.setVideoList(new ArrayList<Item>(itemList));
                    DataClass.setItem(itemList.get(position));
                    // Removal is by index: for [A, B, C, D] with D tapped at 3, the current item
                    // is D and up next is [A, B, C].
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
        LinearLayout lineaLayoutHeaderTrending;
        ImageView imageViewTrending;
        TextView textViewTrending;

        public MyView(View itemView) {
            super(itemView);
            lineaLayoutHeaderTrending = itemView.findViewById(R.id.lineaLayoutHeaderTrending);
            imageViewTrending = itemView.findViewById(R.id.imageViewTrending);
            textViewTrending = itemView.findViewById(R.id.textViewTrending);
        }
    }
}
