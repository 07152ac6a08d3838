/*
 * Binds tutorial beans to full-width rows with a done icon for read items, and on tap records the
 * first read of each item before opening its content screen. Read tracking goes through the shared
 * DataStorage, which holds a per-item flag and a per-type running total. Both are written before
 * the bean's in-memory flag is set, so a second tap on the same bean does not count again.
 * setFilter swaps in a copy of the given list but keeps the same bean objects, so read flags stay
 * shared with the caller.
 */
package com.ralrovel.learncprogrammingpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.activity.PracticeProgramTopicContent;
import com.ralrovel.learncprogrammingpro.activity.TopicContent;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.Constants;
import com.ralrovel.learncprogrammingpro.util.DataStorage;

import java.util.ArrayList;

public class TutorialAdapter extends RecyclerView.Adapter<TutorialAdapter.TutorialViewHolder> {

    ArrayList<TutorialBean> tutorialBeans;
    Context context;
    DataStorage dataStorage;
    /**
     * Tutorial-type constant; it picks the content activity on tap and the total-read key.
     */
    int activityType;

    public TutorialAdapter(ArrayList<TutorialBean> tutorialBeans, Context context , DataStorage dataStorage ,
                           int activityType){
        this.tutorialBeans = tutorialBeans;
        this.context = context;
        this.dataStorage = dataStorage;
        this.activityType = activityType;
    }

    @NonNull
    @Override
    public TutorialViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        if (activityType == Constants.PRACTICE_PROGRAM){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tutorial, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_tutorial, viewGroup, false);
        }

        return new TutorialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TutorialViewHolder tutorialViewHolder, int i) {
        final TutorialBean tutorialBean = tutorialBeans.get(i);
        tutorialViewHolder.setData(tutorialBean , activityType);

        // Every row spans the full width, and only the last one gets a bottom margin, so with 10
        // items index 9 gets 8 on all sides.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(tutorialViewHolder.itemView.getLayoutParams());
        if (i == tutorialBeans.size()-1){
            layoutParams.setMargins(8 , 8 , 8, 8);
        } else {
            layoutParams.setMargins(8 , 8 , 8, 0);
        }
        layoutParams.setFullSpan(true);
        tutorialViewHolder.itemView.setLayoutParams(layoutParams);

        tutorialViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only an unread bean increments its type's total (a stored 4 becomes 5) and sets
                // its persisted flag; reopening a read bean changes nothing stored.
                if (!tutorialBean.isReaded()){
                    int totalRead = (int) dataStorage.read(Constants.getTotalReadKey(activityType) , DataStorage.INTEGER);
                    totalRead++;
                    dataStorage.write(Constants.getTotalReadKey(activityType) , totalRead);
                    dataStorage.write(Constants.getIsReadKey(tutorialBean) , true);
                }

                tutorialBean.setReaded(true);

                // Practice items open in their own screen and other types use the general topic
                // screen, each receiving the bean under the extra key "bean".
                if (activityType == Constants.PRACTICE_PROGRAM){
                    Intent intent = new Intent(context , PracticeProgramTopicContent.class).putExtra("bean" , tutorialBean);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context , TopicContent.class).putExtra("bean" , tutorialBean);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return tutorialBeans.size();
    }

    /**
     * Copies the matches into a new list, leaving the list passed at construction untouched, then
     * redraws every row.
     */
    public void setFilter(ArrayList<TutorialBean> tutorialBeans){
        this.tutorialBeans = new ArrayList<>();
        this.tutorialBeans.addAll(tutorialBeans);
        notifyDataSetChanged();
    }

    public class TutorialViewHolder extends RecyclerView.ViewHolder{

        View itemView;
        TextView txtTitle;
        ImageView imgDone;
        CardView crdRoot;

        public TutorialViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            imgDone = itemView.findViewById(R.id.imgDone);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            crdRoot = itemView.findViewById(R.id.crdRoot);
        }

        public void setData(TutorialBean tutorialBean , int activityType){

            // Both branches set the visibility because rows are recycled and may still show the
            // previous item's icon.
            if (tutorialBean.isReaded()){
                imgDone.setVisibility(View.VISIBLE);
            } else {
                imgDone.setVisibility(View.GONE);
            }

            txtTitle.setText(tutorialBean.getTitle());
        }
    }
}
