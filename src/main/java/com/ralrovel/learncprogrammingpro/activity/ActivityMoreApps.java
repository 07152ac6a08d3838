/*
 * Lists other learning apps in a searchable staggered grid and offers buttons that open social
 * profiles, preferring each service's app and falling back to a web page. onCreate builds the
 * binding and the list holder in allocation. setEvent then wires the buttons, fills the fixed list
 * and attaches the adapter. Later, the action bar search view filters that list by name in
 * onQueryTextChange, which hands the matches to the adapter.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.adapter.MoreAppAdapter;
import com.ralrovel.learncprogrammingpro.databinding.ActivityMoreAppsBinding;
import com.ralrovel.learncprogrammingpro.model.MyApplication;

import java.util.ArrayList;

public class ActivityMoreApps extends AppCompatActivity implements
        SearchView.OnQueryTextListener
{

    /**
     * These are set in allocation, and setEvent and the search filter read them, so allocation has
     * to run first.
     */
    private ActivityMoreAppsBinding mBinding;
    private MoreAppAdapter adapter;
    /**
     * The full, unfiltered list; filtering builds new lists and never removes entries from this
     * one.
     */
    private ArrayList<MyApplication> appList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);

        // Needs a theme with an action bar, since getSupportActionBar returns null otherwise and
        // these calls would throw.
        getSupportActionBar().setTitle(getString(R.string.more_learning_apps));

        allocation();
        // setEvent has to come after allocation, because it reads mBinding and adds to appList,
        // which are null before that.
        setEvent();

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void allocation(){
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_more_apps);
        appList = new ArrayList<>();
    }

    private void setEvent(){

        // The intent is built at click time, so installing or disabling the Facebook app while
        // this screen is open changes which link opens.
        mBinding.btnFacebook.setOnClickListener(view ->
                startActivity(newFacebookIntent(getPackageManager()))
        );

        mBinding.btnInsta.setOnClickListener(view -> {
            Uri uri = Uri.parse("http://instagram.com/example_user");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // Restricting the intent to the Instagram package makes startActivity throw
            // ActivityNotFoundException when that app is absent, which switches to the web link
            // from resources.
            likeIng.setPackage("com.instagram.android");

            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(getString(R.string.insta_link))));
            }
        });

        mBinding.btnTwiter.setOnClickListener(view -> {
            // Catching Exception covers ActivityNotFoundException when no installed app handles
            // the twitter scheme.
            try {
                // get the Twitter app if possible
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("twitter://user?screen_name=example_user")));
            } catch (Exception e) {
                // no Twitter app, revert to browser
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/#!/example_user")));
            }
        });

        // Twelve entries, added on each onCreate, make up the list the grid shows and the search
        // filters.
        appList.add(new MyApplication("Learn Python Pogramming - FREE",
                "by Sample Studio","com.ralrovel.learnpython",
                "https://lh3.googleusercontent.com/fpTmoyNGL-2HQu_LmCcS723f6JTouDxSik__bHMNFdBZ8s8mMsG5fM3V3RUQeLzJyFs=s180-rw"));

        appList.add(new MyApplication("Learn Java Programming - Tutorial",
                "by Sample Studio","com.ralrovel.learnjavaprogramming",
                "https://lh3.googleusercontent.com/HbckVhIhd69aGAuBLy33o0nlFj788c8TjP4Sdk3Sk8tktuxy5I26kNrg91JvWfyyUdPc=s180-rw"));

        appList.add(new MyApplication("Learn R Programming - Tutorial",
                "by Sample Studio","com.ralrovel.learnrprogramming",
                "https://lh3.googleusercontent.com/-w7IFPNQkEHhVDeeN-j3mOhAWB2twZisJvryaJCP14n6zfca5_4lcUfJbrnO2YdFwA=s180-rw"));

        appList.add(new MyApplication("Learn Kotlin Programming - Tutorial",
                "by Sample Studio","com.ralrovel.learnkotlin",
                "https://lh3.googleusercontent.com/xg45NlsFoAKOnx7xk3KBP3mAUB_XvFJVUXuP_0kyWag_d8e9cKbUccMCmagyuyAlZ5c=s180-rw"));

        appList.add(new MyApplication("Learn C++ Programming",
                "by Sample Studio","com.ralrovel.learncpp",
                "https://lh3.googleusercontent.com/hMjxr_4spcMNRxWkXmM9W9Uywm8YB2rfpCCi-LPkTrDb4l3DHiOUsIM1SFmbUmdoOA=s180-rw"));

        appList.add(new MyApplication("Learn C# Programming",
                "by Demo Labs","com.technoapps.www.learncsharp",
                "https://lh3.googleusercontent.com/uGqP7F-E_eaEwTb3hMz63MWf0YKRSK6n9INBwibBSOrGDg6B3sd-ACuqNrR312ohdQ=s180-rw"));


        appList.add(new MyApplication("Learn Web Development",
                "by Demo Labs","com.technoapps.webdevelopment",
                "https://lh3.googleusercontent.com/CZvJ71uPnQvRRhBPpb8ZxxsxHGEw14Jqs6pq_CAqfTRRCCNb6ityXCc7mBULQm1XrGrz=s180-rw"));

        appList.add(new MyApplication("Learn PHP Tutorial",
                "by Example Works","com.code.jupiter.learnphp",
                "https://lh3.googleusercontent.com/AQ0IXIN3mb4_QD98hfPbmtQ1miJa7E47cpa1ZzRguShCkSmN-UfLvxZSoO_ZrmM2K6I=s180-rw"));

        appList.add(new MyApplication("Learn AngularJS",
                "by Example Works","com.code.jupiter.angularjs",
                "https://lh3.googleusercontent.com/yEh_XFl20PxUghQREztDs3CScLYPFSAZe0NwommQ7CEOINXfqENXkhDb0SBRpA8exEM=s180-rw"));

        appList.add(new MyApplication("Learn NodeJS",
                "by Example Works","com.code.jupiter.nodejs",
                "https://lh3.googleusercontent.com/-ixz_zTEluc2lH9RLJ7F1MTgN-iYkIzNNYB924H_57zIlWTXF5w6hrD6Tbq-Kv_n3bA=s180-rw"));


        appList.add(new MyApplication("Learn ASP.NET",
                "by Placeholder Soft","com.skyapper.learnaspnet",
                "https://lh3.googleusercontent.com/ENNkLYrJvvEkOXDxGfukQF8FnpN8DRbxfNZZ2TCYsOTpREpgIpVoXCXpMMuKnzDczQ=s180-rw"));

        appList.add(new MyApplication("Learn SQL and SQL Server",
                "by Placeholder Soft","com.skyapper.learnsqlandsqlserver",
                "https://lh3.googleusercontent.com/8XooEvdc_qPmf9FPw3JWInzacimJHbCult7XZUveDehlN851mCQIbWCJ8kpbNPgcYg4=s180-rw"));

        // Built after the list is filled, so the grid first shows all twelve apps.
        adapter = new MoreAppAdapter(appList,this,6);
        // initializing grid layout manager
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager
                (getResources().getInteger(R.integer.column_count), StaggeredGridLayoutManager.VERTICAL);

        // The column count comes from an integer resource, so resource qualifiers can change it
        // per configuration without code changes.
        mBinding.rvMoreApps.setLayoutManager(gridLayoutManager);
        mBinding.rvMoreApps.setItemAnimator(new DefaultItemAnimator());
        mBinding.rvMoreApps.setAdapter(adapter);
        // The fall-down layout animation plays as the grid lays out its items.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(
                this,
                R.anim.layout_animation_fall_down
        );
        mBinding.rvMoreApps.setLayoutAnimation(controller);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tutorial_list, menu);

        // The search item's action view must be an androidx SearchView or the cast fails; once
        // set, this activity receives each query change.
        MenuItem item = menu.findItem(R.id.menu_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement

        if (id == android.R.id.home) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and closes this
            // screen; the item is still passed to the superclass afterwards.
            finish();
        }


        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Lowercasing and trimming both the query and each name makes the match ignore case and
        // outer spaces; for example, query "  KOT " becomes "kot" and matches "Learn Kotlin
        // Programming - Tutorial".
        newText = newText.toLowerCase().trim();

        ArrayList<MyApplication> newtutlist = new ArrayList<>();

        // Always scans the full appList, so deleting characters widens the result again; an empty
        // query matches every app, because every string contains the empty string.
        for (MyApplication tutorial : appList) {
            String name = tutorial.getName().toLowerCase().trim();

            if (name.contains(newText))
                newtutlist.add(tutorial);

        }
        // The adapter gets a fresh list on each change, and appList itself stays untouched.
        adapter.setFilter(newtutlist);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling, since filtering
        // already happens while typing.
        return false;
    }

    /**
     * Starts with the web profile link and wraps the same page in the app's fb scheme only if the
     * Facebook app is installed and enabled; NameNotFoundException means the app is absent and
     * leaves the web link in place.
     */
    public static Intent newFacebookIntent(PackageManager pm) {

        Uri uri = Uri.parse("https://www.facebook.com/exampleuser1");
        try {
            ApplicationInfo applicationInfo =
                    pm.getApplicationInfo("com.facebook.katana", 0);

            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + "https://www.facebook.com/exampleuser1");
            }

        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

}
