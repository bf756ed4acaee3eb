/*
 * Shows recently played videos as thumbnails. A tap sends the video's id, image and title to
 * VideoActivity and sets up DataClass for it: the tapped video, rebuilt as an Item, is the current
 * item, and a copy of Fragment_Hindi.list without any entry of the same id is up next. The Context
 * must be an Activity.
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
import com.garvetro.musicmania.Fragments.Fragment_Hindi;
import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.VideoClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows VideoClass thumbnails from videoList. On a click, the video becomes DataClass's item, with
 * the others of Fragment_Hindi.list as up next.
 */
public class AdapterRecentlyPlayed extends RecyclerView.Adapter<AdapterRecentlyPlayed.MyView> {
    Context context;
    List<VideoClass> videoList;

    public AdapterRecentlyPlayed(Context context, List<VideoClass> videoList) {
        this.context = context;
        this.videoList = videoList;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Uses the same layout as AdapterHorizontalRecycler, so the two rows look alike.
        View view = layoutInflater.inflate(R.layout.view_recently_played, null);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        try{
            //Setting Image
            Glide.with(context).load(videoList.get(position).getVimage()).into(holder.imageViewRecentlyPlayed);

            //Clickable Layout
            holder.linearLayoutRecentlyPlayed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(context, VideoActivity.class);
                    intent.putExtra("videoId", videoList.get(position).getVid());
                    // Adding "" makes a null image the text "null" instead of a null extra.
                    intent.putExtra("image", videoList.get(position).getVimage()+ "");
                    intent.putExtra("title", videoList.get(position).getVtitle());

                    //Handling the Data List
                    DataClass.setVideoList(new ArrayList<>(Fragment_Hindi.list));
                    // The played video becomes the current item, and a copy of the Hindi row is up
                    // next, without that video, so it is not listed twice.
                    DataClass.setItem(new Item(videoList.get(position).getVid(),
                            videoList.get(position).getVimage(), videoList.get(position).getVtitle()));
                    // Walks the source list and removes matches from the copy by object, so every
                    // entry with the tapped video id is removed, however many there are, and a
                    // video not in the list leaves the copy whole.
                    for (Item item : Fragment_Hindi.list) {
                        if (item.getSnippet().getResourceId().getVideoId().equals(videoList.get(position).getVid())) {
                            DataClass.videoList.remove(item);
                        }
                    }

                    ((Activity)context).startActivityForResult(intent,1);
                }
            });
        }catch (Exception e){}
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    @Override
    public int getItemCount() {
        // Counts the list passed in, which is read live on each call.
        return videoList.size();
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
