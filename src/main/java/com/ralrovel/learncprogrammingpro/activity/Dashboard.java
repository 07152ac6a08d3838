/*
 * Builds the home screen: a vertical staggered grid, with its column count taken from a resource,
 * that holds six section cards, plus an options menu that opens the more-apps and certificate
 * screens. HomeCategoryAdapter turns a tap on a card into a screen launch. onCreate sets the
 * layout, then allocation() creates the list and the layout manager, then setEvent() fills the
 * list and hands it to the adapter. That order must hold, because setEvent uses both fields.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.adapter.HomeCategoryAdapter;
import com.ralrovel.learncprogrammingpro.model.HomeCategory;

import java.util.ArrayList;

/**
 * Home screen: a staggered grid of the app's sections, plus More apps and Certificate in the
 * options menu.
 */
public class Dashboard extends AppCompatActivity {

    private RecyclerView rvHome;
    private ArrayList<HomeCategory> homeCategories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        allocation();
        setEvent();
    }

    private void allocation() {
        rvHome = findViewById(R.id.rvHome);
        homeCategories = new ArrayList<>();
        // R.integer.column_count can differ per screen configuration; the home test, on a
        // 400dp-wide screen, expects two columns.
        rvHome.setLayoutManager(new StaggeredGridLayoutManager(
                getResources().getInteger(R.integer.column_count), StaggeredGridLayoutManager.VERTICAL));
    }

    /**
     * The order must match the switch in HomeCategoryAdapter, which opens a screen by position.
     */
    private void setEvent() {
        // Each card takes a title, a subtitle and a drawable id. Six cards are added here, which
        // gives them the positions 0 to 5.
        homeCategories.add(new HomeCategory(getString(R.string.basic_tutotial),
                getString(R.string.basic_tutorial_sub), R.drawable.ic_basic_tutorial));
        homeCategories.add(new HomeCategory(getString(R.string.advanced_tutotial),
                getString(R.string.advanced_tutorial_sub), R.drawable.ic_advance_tutorial));
        homeCategories.add(new HomeCategory(getString(R.string.practice_program),
                getString(R.string.practice_program_sub), R.drawable.ic_practice_program));
        homeCategories.add(new HomeCategory(getString(R.string.interview_qa),
                getString(R.string.interview_qa_sub), R.drawable.ic_interview_qa));
        homeCategories.add(new HomeCategory(getString(R.string.coding_area_title),
                getString(R.string.coding_area_sub), R.drawable.ic_coding_area));
        homeCategories.add(new HomeCategory(getString(R.string.python_meterial),
                getString(R.string.study_material_sub), R.drawable.ic_study_material));

        // The adapter gets the filled list and this activity, and the section screens are started
        // from this activity.
        rvHome.setAdapter(new HomeCategoryAdapter(this, homeCategories));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items other than these two start nothing, and in every case the superclass
        // handler's result is returned.
        if (item.getItemId() == R.id.menu_more_apps) {
            startActivity(new Intent(Dashboard.this, ActivityMoreApps.class));
        } else if (item.getItemId() == R.id.menu_certificate) {
            startActivity(new Intent(Dashboard.this, ActivityCertificate.class));
        }
        return super.onOptionsItemSelected(item);
    }
}
