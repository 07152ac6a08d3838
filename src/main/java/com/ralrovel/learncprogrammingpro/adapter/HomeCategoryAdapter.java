/*
 * Renders the home screen's category cards in a staggered grid and launches the screen each card
 * stands for. Each bind sets a card's title, subtitle and image and plays an entry animation. It
 * also rebuilds the card's layout params so the card at position 4 spans the full width while the
 * others alternate margins by parity. A click maps the card's adapter position to a destination
 * activity and starts it with a shared-element transition on the card image.
 */
package com.ralrovel.learncprogrammingpro.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.activity.ActivityPythonMaterial;
import com.ralrovel.learncprogrammingpro.activity.CodeEditor;
import com.ralrovel.learncprogrammingpro.activity.InterviewQA;
import com.ralrovel.learncprogrammingpro.activity.Tutorial;
import com.ralrovel.learncprogrammingpro.model.HomeCategory;
import com.ralrovel.learncprogrammingpro.util.Constants;

import java.util.ArrayList;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.CategoryViewHolder> {

    private ArrayList<HomeCategory> homeCategories;
    /**
     * Also used to start activities and cast to Activity for the transition, so it must be an
     * Activity context or the cast fails.
     */
    private Context context;

    public HomeCategoryAdapter(Context context , ArrayList<HomeCategory> homeCategories){
        this.context = context;
        this.homeCategories = homeCategories;
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category , parent , false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, final int position) {
        holder.setData(homeCategories.get(position));

        Animation viewShowAnimation = AnimationUtils.loadAnimation(context , R.anim.anim_recycler_item_show);
        holder.itemView.startAnimation(viewShowAnimation);

        Animation fadeIn = new AlphaAnimation(0.1f , 1.0f);
        fadeIn.setDuration(400);

        // Fresh params are built on every bind so a recycled view does not keep the full span or
        // margins of the position it showed before.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(holder.itemView.getLayoutParams());
        // Position 4 is the full-width card; its image fits centered and its title is centered.
        if (position == 4) {
            layoutParams.setFullSpan(true);
            holder.imgBackgroud.setScaleType(ImageView.ScaleType.FIT_CENTER);
            holder.txtItemTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            layoutParams.setFullSpan(false);
            holder.txtItemTitle.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY);
        }

        // Margins alternate by parity: even positions get 8,16,16,0 and odd ones 0,16,8,0, so
        // position 3 gets the latter.
        if (position % 2 == 0){
            layoutParams.setMargins(8 , 16 , 16 , 0);
        } else {
            layoutParams.setMargins(0 , 16 , 8 , 0);
        }

        // A full-span card replaces the parity margins with 16 on every side; position 4 first
        // gets the even margins, then this overrides them.
        if (layoutParams.isFullSpan()){
            layoutParams.setMargins(16 , 16 , 16 , 16);
        }

        holder.itemView.setLayoutParams(layoutParams);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent;
                // Destinations follow card order: 0–2 open Tutorial with the basic, advanced or
                // practice type, 3 the interview Q&A screen, 4 the code editor and 5 the Python
                // material. Any other position opens Tutorial with no extra, which Tutorial treats
                // as the basic list. Reordering homeCategories changes what each card opens.
                switch (position){
                    case 0 : intent = new Intent(context , Tutorial.class);
                             intent.putExtra(Constants.CURRENT_ACTIVITY_KEY, Constants.BASIC_TUTORIAL);
                        break;
                    case 1 : intent = new Intent(context , Tutorial.class);
                             intent.putExtra(Constants.CURRENT_ACTIVITY_KEY, Constants.ADVANCE_TUTORIAL);
                        break;
                    case 2 : intent = new Intent(context , Tutorial.class);
                             intent.putExtra(Constants.CURRENT_ACTIVITY_KEY, Constants.PRACTICE_PROGRAM);
                        break;
                    case 3 : intent = new Intent(context , InterviewQA.class);
                             intent.putExtra(Constants.CURRENT_ACTIVITY_KEY , Constants.QUE_AND_ANS);
                        break;
                    case 4 : intent = new Intent(context , CodeEditor.class);
                        break;
                    case 5 : intent = new Intent(context , ActivityPythonMaterial.class);
                         break;
                    default: intent = new Intent(context , Tutorial.class);
                        break;
                }
                // The card image is paired with the transition name img_at, which the target
                // screen's view must also carry for the shared-element animation to match.
                Pair<View , String> selectedImgBack =
                        new Pair<View, String>(holder.itemView.findViewById(R.id.imgBackgroud)
                                , "img_at");

                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context , selectedImgBack);

                context.startActivity(intent , options.toBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return homeCategories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder{

        TextView txtItemTitle;
        TextView txtSubTitle;
        TextView txtProgress;
        ImageView imgBackgroud;
        View mView;
        ProgressBar pbTutorial;
        CardView crdRoot;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
                mView = itemView;
                txtItemTitle = itemView.findViewById(R.id.txtItemTitle);
                txtSubTitle = itemView.findViewById(R.id.txtSubTitle);
                imgBackgroud = itemView.findViewById(R.id.imgBackgroud);
                crdRoot = itemView.findViewById(R.id.crdRoot);
        }

        /**
         * Copies the category's text and drawable resource into the card.
         */
        public void setData(HomeCategory homeCategory){
            txtItemTitle.setText(homeCategory.getTitle());
            txtSubTitle.setText(homeCategory.getSubTitle());
            imgBackgroud.setImageResource(homeCategory.getImgBackground());
        }
    }
}
