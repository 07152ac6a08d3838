/*
 * Shows one of three lesson lists (basic, advanced or practice programs), chosen by an integer
 * extra in the launching intent that defaults to the basic list when absent. onCreate first wires
 * the views and storage. It then sets the collapsing header's title and image, builds one bean per
 * string-array entry with its asset path and stored read flag, and hands the list to a
 * TutorialAdapter. The search view filters that same full list on each keystroke, and the floating
 * button opens the code editor. The adapter marks beans as read when they are opened, so onRestart
 * only redraws to show the new marks.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.adapter.TutorialAdapter;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.Constants;
import com.ralrovel.learncprogrammingpro.util.DataStorage;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;

public class Tutorial extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private Toolbar tbTutorial;
    private CollapsingToolbarLayout clpAppbarLayout;
    private ImageView imgTutorialBackgroud;
    /**
     * Full, unfiltered list built once in bindData; filtering does not modify it, and the adapter
     * receives this same list object at construction.
     */
    private ArrayList<TutorialBean> tutorialList;
    private RecyclerView rvTutorial;
    private TutorialAdapter adapter;
    /**
     * One of the Constants tutorial-type values; it selects the header, string array and asset
     * folder here, and the target screen in the adapter.
     */
    private int currentActivity;
    private DataStorage dataStorage;

    private FloatingActionButton fabCodeArea;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);

        // Without the extra, the screen behaves as the basic tutorial list.
        currentActivity = getIntent().getIntExtra(Constants.CURRENT_ACTIVITY_KEY , Constants.BASIC_TUTORIAL);

        // allocation must run first, because setViewData and bindData dereference the views, list
        // and dataStorage that it assigns.
        allocation();
        setViewData();
        bindData();
        setEvent();

        // The toolbar becomes the action bar only after setContentView and allocation have run, so
        // the up-arrow calls below act on it; the arrow itself is handled in
        // onOptionsItemSelected.
        setSupportActionBar(tbTutorial);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void setViewData(){
        // A value matching none of the three types leaves the header as the layout defines it.
        if (currentActivity == Constants.BASIC_TUTORIAL){
            clpAppbarLayout.setTitle(getResources().getString(R.string.basic_tutotial));
            imgTutorialBackgroud.setImageResource(R.drawable.ic_basic_tutorial);
        } else if (currentActivity == Constants.ADVANCE_TUTORIAL){
            clpAppbarLayout.setTitle(getResources().getString(R.string.advanced_tutotial));
            imgTutorialBackgroud.setImageResource(R.drawable.ic_advance_tutorial);
        } else if (currentActivity == Constants.PRACTICE_PROGRAM){
            clpAppbarLayout.setTitle(getResources().getString(R.string.practice_program));
            imgTutorialBackgroud.setImageResource(R.drawable.ic_practice_program);
        }
    }

    private void bindData() {
        if (currentActivity == Constants.BASIC_TUTORIAL){
            int count = 1;
            for (String title :
                    Arrays.asList(getResources().getStringArray(R.array.basic_tutorial))) {
                TutorialBean tutorialBean = new TutorialBean();
                tutorialBean.setTitle(title);
                tutorialBean.setTopicName(title);
                tutorialBean.setFileName(count + ".htm");
                tutorialBean.setFilePath("file:///android_asset/data/" + tutorialBean.getFileName());
                tutorialBean.setPosition(count);

                // The stored read state is looked up after the bean's fields are filled, since its
                // key is derived from the bean.
                if ((boolean) dataStorage.read(Constants.getIsReadKey(tutorialBean), DataStorage.BOOLEAN)){
                    tutorialBean.setReaded(true);
                } else {
                    tutorialBean.setReaded(false);
                }

                tutorialList.add(tutorialBean);
                count++;
            }
        } else if (currentActivity == Constants.ADVANCE_TUTORIAL){

            // advanced topics continue the asset file numbering after the basic ones
            int count = 15;
            for (String title :
                    Arrays.asList(getResources().getStringArray(R.array.advance_tutorial))) {
                TutorialBean tutorialBean = new TutorialBean();
                tutorialBean.setTitle(title);
                tutorialBean.setTopicName(title);
                tutorialBean.setFileName(count + ".htm");
                tutorialBean.setFilePath("file:///android_asset/data/" + tutorialBean.getFileName());
                tutorialBean.setPosition(count);
                if ((boolean) dataStorage.read(Constants.getIsReadKey(tutorialBean), DataStorage.BOOLEAN)){
                    tutorialBean.setReaded(true);
                } else {
                    tutorialBean.setReaded(false);
                }

                tutorialList.add(tutorialBean);
                count++;
            }

        } else if (currentActivity == Constants.PRACTICE_PROGRAM){
            int count = 1;
            for (String title :
                    Arrays.asList(getResources().getStringArray(R.array.practice_programs))) {
                TutorialBean tutorialBean = new TutorialBean();
                // Practice items carry their number in the visible title, e.g. the third entry
                // shows "3. " before its name, and they use .html files under the test folder
                // instead of .htm under data.
                tutorialBean.setTitle(count+". "+title);
                tutorialBean.setTopicName(count+". "+title);
                tutorialBean.setFileName(count + ".html");
                tutorialBean.setFilePath("file:///android_asset/test/" + tutorialBean.getFileName());
                tutorialBean.setPosition(count);
                if ((boolean) dataStorage.read(Constants.getIsReadKey(tutorialBean), DataStorage.BOOLEAN)){
                    tutorialBean.setReaded(true);
                } else {
                    tutorialBean.setReaded(false);
                }

                tutorialList.add(tutorialBean);
                count++;
            }
        }

        // The adapter keeps a reference to tutorialList and shares its beans, so read flags it
        // sets are visible here too.
        adapter = new TutorialAdapter(tutorialList , this , dataStorage , currentActivity);
        rvTutorial.setAdapter(adapter);
    }

    private void allocation() {
        tutorialList = new ArrayList<>();
        tbTutorial = findViewById(R.id.tbTutorial);
        clpAppbarLayout = findViewById(R.id.clpAppbarLayout);
        imgTutorialBackgroud = findViewById(R.id.imgTutorialBackgroud);
        dataStorage = new DataStorage(getApplicationContext() , getResources().getString(R.string.data_storage_file));
        rvTutorial = findViewById(R.id.rvTutorial);
        fabCodeArea = findViewById(R.id.fabCodeArea);

        // Vertical list with a fall-down layout animation that plays when items are first laid
        // out.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvTutorial.setLayoutManager(mLayoutManager);
        rvTutorial.setItemAnimator(new DefaultItemAnimator());

        LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        rvTutorial.setLayoutAnimation(layoutAnimationController);

    }

    private void setEvent(){
        fabCodeArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Tutorial.this , CodeEditor.class));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tutorial_list, menu);
        // The search view is the action view of the menu_search item, and this activity receives
        // its text changes.
        final SearchView searchView = (SearchView) MenuItemCompat.
                getActionView(menu.findItem(R.id.menu_search));

        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
         // The up arrow closes the screen; the event still passes on to the superclass.
         if (item.getItemId() == android.R.id.home){
             finish();
         }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from a topic screen redraws the rows so the done icon reflects beans the
        // adapter marked as read.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ActivityCompat.finishAfterTransition(this);
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting does nothing extra, since filtering already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // Matching is a case-insensitive substring test on the trimmed title, and it always runs
        // against the full field list, so deleting characters widens the results again. An empty
        // query matches every item, and "ARR" keeps any title containing "arr". The local list
        // shadows the field, and only the matches go to the adapter.
        String query = s.toLowerCase();

        ArrayList<TutorialBean> tutorialList = new ArrayList<>();
        for (TutorialBean item :
                this.tutorialList) {
            if (item.getTitle().toLowerCase().trim().contains(query)) {
                tutorialList.add(item);
            }
        }

        adapter.setFilter(tutorialList);
        return true;
    }
}
