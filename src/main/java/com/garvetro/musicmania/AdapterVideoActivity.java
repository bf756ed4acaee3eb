/*
 * Binds the up-next rows inside VideoActivity. A tap plays the chosen video in place through
 * VideoActivity's handleVideo and evaluateCheckboxes, then swaps it with the playing item: the
 * chosen Item leaves DataClass.videoList and becomes the current item, and the old item goes to
 * the end of the list. The Context must be a VideoActivity.
 */
package com.garvetro.musicmania;

import android.content.Context;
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

import java.util.List;

public class AdapterVideoActivity extends RecyclerView.Adapter<AdapterVideoActivity.MyView> {
    Context context;
    List<Item> itemList;

    public AdapterVideoActivity(Context context, List<Item> listItems) {
        this.context = context;
        this.itemList = listItems;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.view_videos_list, null);
        return new MyView(view);
    }



    @Override
    public void onBindViewHolder(MyView holder, final int position) {

        try{
            //Image
            Glide
                    .with(context)
                    .load(itemList.get(position).getSnippet().getThumbnails().getHigh().getUrl())
                    .into(holder.imageView);

            //Title
            holder.textView.setText((itemList.get(position).getSnippet().getTitle()));


            //On clicking Video List
            holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.out.println("Size of Datalist "+ DataClass.getVideoList().size());
                    System.out.println("Item is "+DataClass.getItem().getSnippet().getTitle());
                    // Reads from DataClass.getVideoList() at the tapped index, not from itemList,
                    // so the rows shown must be in the same order as that list.
                    String vid = DataClass.getVideoList().get(position).getSnippet().getResourceId().getVideoId();
                    String vimage = DataClass.getVideoList().get(position).getSnippet().getThumbnails().getHigh().getUrl();
                    String vtitle = DataClass.getVideoList().get(position).getSnippet().getTitle();

                    // Both are static fields of VideoActivity, set before handleVideo and
                    // evaluateCheckboxes are called.
                    VideoActivity.isPlayedAnother = true;
                    VideoActivity.vLike = 0;

                    ((VideoActivity)context).handleVideo(vid, vimage, vtitle);
                    ((VideoActivity)context).evaluateCheckboxes(vid);

                    // Swap the clicked item with the currently playing one
                    Item item = DataClass.getVideoList().get(position);
                    // With up next [A, B, C], B tapped at 1 and P playing: removing B gives [A,
                    // C], adding P gives [A, C, P], and B becomes the current item.
                    DataClass.videoList.remove(position);
                    DataClass.videoList.add(DataClass.getItem());
                    DataClass.setItem(item);

                    System.out.println("After setting, Item is "+DataClass.getItem().getSnippet().getTitle());

                    // Redraws every row, and the rows show the new order only if itemList is the
                    // DataClass.videoList object itself.
                    notifyDataSetChanged();


                }
            });
        }catch (Exception e){}

    }
    @Override
    public int getItemCount() {
        // Counts itemList while clicks index DataClass's list, so both must have the same length.
        return itemList.size();
    }

    //MyView Inner Class
    public class MyView extends RecyclerView.ViewHolder {
        LinearLayout linearLayout;
        ImageView imageView;
        TextView textView;

        public MyView(View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.linearLayout);
            imageView = itemView.findViewById(R.id.imageView);
            textView = itemView.findViewById(R.id.textView);
        }
    }
}
