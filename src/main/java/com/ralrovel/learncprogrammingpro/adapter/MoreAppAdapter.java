/*
 * Lists app entries in a staggered grid and opens a link when a card is tapped; each card shows a
 * name, details and an icon loaded by Glide. The listType given at construction decides how the
 * stored link becomes a URI, and setFilter swaps the displayed list for a copy of the given one.
 */
package com.ralrovel.learncprogrammingpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.model.MyApplication;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MoreAppAdapter extends RecyclerView.Adapter<MoreAppAdapter.ViewHolder> {

    ArrayList<MyApplication> adapterList;
    Context ctx;
    /**
     * Fixed for the adapter's lifetime; only 5 and 6 attach a click action.
     */
    int listType;

    public MoreAppAdapter(ArrayList<MyApplication> adapterList, Context ctx, int listType) {
        this.adapterList = adapterList;
        this.ctx = ctx;
        this.listType = listType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
         View view = LayoutInflater.from(ctx).inflate(R.layout.item_more_app , viewGroup , false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // Final so the click lambdas below capture the item for this position.
        final MyApplication myApplication = adapterList.get(i);
        viewHolder.setData(myApplication);

        Animation viewShowAnimation = AnimationUtils.loadAnimation(ctx , R.anim.anim_recycler_item_show);
        viewHolder.itemView.startAnimation(viewShowAnimation);

        Animation fadeIn = new AlphaAnimation(0.1f , 1.0f);
        fadeIn.setDuration(400);

        // Params are rebuilt on each bind; cards are never full span and margins alternate by
        // parity, e.g. index 2 gets 8,16,16,0 and index 3 gets 0,16,8,0.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(viewHolder.itemView.getLayoutParams());
        layoutParams.setFullSpan(false);

        if (i % 2 == 0){
            layoutParams.setMargins(8 , 16 , 16 , 0);
        } else {
            layoutParams.setMargins(0 , 16 , 8 , 0);
        }

        viewHolder.itemView.setLayoutParams(layoutParams);

        // 6: link is a Play Store package id, 5: link is a full URL
        if (listType == 6) {
            // The stored value is appended to the Play Store details URL as its id parameter and
            // then viewed with ACTION_VIEW.
            viewHolder.itemView.setOnClickListener(v -> ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+myApplication.getLink()))));
        } else if (listType == 5){
            viewHolder.itemView.setOnClickListener(v -> ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(myApplication.getLink()))));
        }
    }

    @Override
    public int getItemCount() {
        return adapterList.size();
    }

    /**
     * Replaces the list reference with a new copy, so later structural changes to the caller's
     * list do not reach the adapter, then redraws every row.
     */
    public void setFilter(ArrayList<MyApplication> myApplicationList){
        adapterList = new ArrayList<>();
        adapterList.addAll(myApplicationList);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView imgApp;
        TextView txtAppName;
        TextView txtAppDetails;
        /**
         * Holds the same view as the inherited itemView.
         */
        View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            imgApp = itemView.findViewById(R.id.imgBackgroud);
            txtAppName = itemView.findViewById(R.id.txtItemTitle);
            txtAppDetails = itemView.findViewById(R.id.txtSubTitle);
            this.itemView = itemView;
        }

        public void setData(MyApplication myApplication){
                txtAppName.setText(myApplication.getName());
                txtAppDetails.setText(myApplication.getDetails());
                // The bundled app icon shows while the photo link loads.
                Glide.with(ctx).load(myApplication.getPhotoLink()).placeholder(R.drawable.ic_app_icon).into(imgApp);
        }

    }
}
