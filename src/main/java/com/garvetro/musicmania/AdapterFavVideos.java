/*
 * Lists the videos marked liked in MyDatabase, each with a thumbnail, a title and a ShineButton
 * showing the like. The list is read once in the constructor and is then edited in memory:
 * unchecking the button clears the like in the database and drops the row. Tapping a row makes
 * that video the current item in DataClass, with Fragment_Hindi.list as up next, and starts
 * VideoActivity from FavVideosActivity for a result.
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
import com.garvetro.musicmania.Fragments.Fragment_Hindi;
import com.garvetro.musicmania.Model.DataClass;
import com.garvetro.musicmania.Model.List.Item;
import com.garvetro.musicmania.Model.MyDatabase;
import com.garvetro.musicmania.Model.VideoClass;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdapterFavVideos extends RecyclerView.Adapter<AdapterFavVideos.MyView> {

    final int CONTENT_TYPE = 1;
    final int AD_TYPE = 0;

    Context context;
    MyDatabase database;

    List<VideoClass> videoClassList;

    /**
     * Opens its own MyDatabase from the given context, and the click handler casts this same
     * context to FavVideosActivity.
     */
    public AdapterFavVideos(Context context) {
        this.context = context;
        database = new MyDatabase(context);
        videoClassList = database.getLikedVideos();
        // Reversed in place, so if getLikedVideos returns [A, B, C], the rows show C, B, A.
        Collections.reverse(videoClassList);
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_fav_videos_list, null);
        return new MyView(view);
    }



    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        try{
            //Image
            Glide.with(context).load(videoClassList.get(position).getVimage()).into(holder.imageView);

            //Title
            holder.textView.setText((videoClassList.get(position).getVtitle()));

            //like
            int like = videoClassList.get(position).getVlike();

            // Only a stored like of 1 checks the button, and any other value leaves the button's
            // state as it was.
            if(like == 1){
                holder.shineButton.setChecked(true);
            }
            System.out.println("-------"+videoClassList.get(position).getVtitle());

            //On clicking Video List
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, VideoActivity.class);

                    // VideoActivity gets the id, image and title under the extras "videoId",
                    // "image" and "title".
                    intent.putExtra("videoId", videoClassList.get(position).getVid());
                    intent.putExtra("image", videoClassList.get(position).getVimage());
                    intent.putExtra("title", videoClassList.get(position).getVtitle());

                    //Handling the Data List
                    DataClass.setVideoList(new ArrayList<>(Fragment_Hindi.list));
                    // The liked video becomes the current item, and the copy of
                    // Fragment_Hindi.list is up next, without that video, so it is not listed
                    // twice.
                    DataClass.setItem(new Item(videoClassList.get(position).getVid(),
                            videoClassList.get(position).getVimage(), videoClassList.get(position).getVtitle()));
                    for (Item item : Fragment_Hindi.list) {
                        if (item.getSnippet().getResourceId().getVideoId().equals(videoClassList.get(position).getVid())) {
                            DataClass.videoList.remove(item);
                        }
                    }

                    ((FavVideosActivity)context).startActivityForResult(intent,1);
                }
            });

            //ShineButton Selector
            holder.shineButton.setOnCheckStateChangeListener(new ShineButton.OnCheckedChangeListener(){
                @Override
                public void onCheckedChanged(View view, boolean checked) {

                    // Only unchecking acts: the like for this video id is set to 0, then the row
                    // is removed from the in-memory list and every row is redrawn. Checking the
                    // button again does nothing here.
                    if(!checked){
                        database.updateLike(videoClassList.get(position).getVid(), 0);
                        System.out.println(".........................not liked........................................................");

                        // Removes by the index captured at bind time, so with [C, B, A] and B at 1
                        // unchecked, the list becomes [C, A].
                        videoClassList.remove(position);
                        notifyDataSetChanged();
                    }
                }

            });
        }catch (Exception e){}

    }
    @Override
    public int getItemCount() {
        // Counts the in-memory list, so the count drops by one after each unlike without reloading
        // the database.
        return videoClassList.size();
    }

    //MyView Inner Class
    public class MyView extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView;
        ShineButton shineButton;

        public MyView(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
            shineButton = itemView.findViewById(R.id.shine_Button);
        }
    }
}
