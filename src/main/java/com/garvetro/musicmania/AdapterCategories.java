/*
 * Fills a RecyclerView with Category rows, each showing an image loaded by Glide and the category
 * name. Tapping a row's header starts MoreVideosActivity for a result and passes that category's
 * name, so the Context handed in must be an Activity.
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
import com.garvetro.musicmania.Model.Category;

import java.util.List;

public class AdapterCategories extends RecyclerView.Adapter<AdapterCategories.MyView> {
    Context context;
    /**
     * Held by reference, not copied, so getItemCount and every bind read the caller's list as it
     * is at that moment.
     */
    List<Category> categoryList;

    public AdapterCategories(Context context, List<Category> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public MyView onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root LayoutParams from the XML are not applied and the
        // RecyclerView's layout manager supplies defaults.
        View view = layoutInflater.inflate(R.layout.view_category, null);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(MyView holder, final int position) {
        // Any exception while binding, such as a failed list lookup, is caught and dropped, and
        // the row keeps whatever it showed before.
        try{
            //Setting Category Image
            Glide.with(context).load(categoryList.get(position).getImageUrl()).into(holder.imageViewCategory);

            //Setting Category Name
            holder.textViewCategory.setText(categoryList.get(position).getName());

            //LineaLayout Header
            holder.lineaLayoutHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The category name goes out as the "clicked" extra. The cast requires this
                    // adapter's context to be an Activity, and the result returns with request
                    // code 1.
                    Intent intent = new Intent(context, MoreVideosActivity.class);
                    intent.putExtra("clicked",categoryList.get(position).getName());
                    ((Activity)context).startActivityForResult(intent,1);
                }
            });
        }catch (Exception e){}
    }
    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    //MyView Inner Class
    public class MyView extends RecyclerView.ViewHolder {
        ImageView imageViewCategory;
        TextView textViewCategory;
        LinearLayout lineaLayoutHeader;

        public MyView(View itemView) {
            super(itemView);
            // Each view is looked up once per holder and then reused on every bind.
            imageViewCategory = itemView.findViewById(R.id.imageViewCategory);
            textViewCategory = itemView.findViewById(R.id.textViewCategory);
            lineaLayoutHeader = itemView.findViewById(R.id.lineaLayoutHeader);
        }
    }
}
