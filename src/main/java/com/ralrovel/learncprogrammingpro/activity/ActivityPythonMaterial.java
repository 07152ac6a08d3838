/*
 * Lists a fixed set of learning materials in a staggered grid and filters that grid live from a
 * search field in the action bar. onCreate fills mList and creates the adapter before the menu is
 * built, so the search listener always finds both ready. Each query change builds a new filtered
 * list from the full mList, which filtering never changes, and hands that list to the adapter.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.adapter.MoreAppAdapter;
import com.ralrovel.learncprogrammingpro.model.MyApplication;

import java.util.ArrayList;

public class ActivityPythonMaterial extends AppCompatActivity implements SearchView.OnQueryTextListener {

    private RecyclerView mRecyclerView;
    private MoreAppAdapter adapter;
    /**
     * The complete, unfiltered list. Filtering always starts from it, so clearing the query brings
     * back every item.
     */
    private ArrayList<MyApplication> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_python_meterial);
        // allocation must run before setEvent, because setEvent adds to mList and attaches to
        // mRecyclerView, and allocation is where both are created.
        allocation();
        setEvent();
        getSupportActionBar().setTitle(getString(R.string.python_meterial));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void allocation() {
        mList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.rvMeterial);

    }

    private void setEvent() {

        // Each entry is built from four strings in the order the MyApplication constructor
        // expects: a title, a short description, the material's address and a cover image address.
        mList.add(new MyApplication(
                "Python 3 - GDrive",
                "Python 3 Videos",
                "https://drive.google.com/drive/folders/0ByWO0aO1eI_MX0t3T2cwN1RSZVk",
                "https://webstockreview.net/images/video-icon-png-1.png"
        ));


        mList.add(new MyApplication(
                "Learning Python - O'reilly",
                "by O'reilly eBook",
                "https://drive.google.com/file/d/1XwHtBwS7XPXfMtTpnABdHnZuVpHtanQ8/view",
                "https://covers.oreillystatic.com/images/0636920028154/lrg.jpg"
        ));

        mList.add(new MyApplication(
                "Python Data Science from Scratch",
                "by O'reilly eBook",
                "https://drive.google.com/file/d/1653xTye8ff-yBTadkFJ0uSZutc2Ay_mx/view",
                "https://images-na.ssl-images-amazon.com/images/I/91Pw2WFWG1L.jpg"
        ));

        mList.add(new MyApplication(
                "Mastering Object-Oriented Python",
                "by Packt eBook",
                "https://drive.google.com/file/d/1U3Z2nSLr8fko62o1Z6aVri12z7zXOWzk/view",
                "https://www.packtpub.com/media/catalog/product/cache/e4d64343b1bc593f1c5348fe05efa4a6/9/7/9781789531367-original.png"
        ));

        mList.add(new MyApplication(
                "Python Machine Learning",
                "by Packt eBook",
                "https://drive.google.com/file/d/1RCNQdLbgQ8iFVhEnotm8XcsjILQuNS4_/view",
                "https://www.packtpub.com/media/catalog/product/cache/e4d64343b1bc593f1c5348fe05efa4a6/9/7/9781787125933.png"
        ));

        mList.add(new MyApplication(
                "Complete Python Bootcamp HD Videos",
                "by Udemy",
                "https://drive.google.com/drive/folders/0ByWO0aO1eI_MaExzRWZ2S0dndjQ",
                "https://www.techbargains.com/imagery/deals/133148.fit:lim_size:200x200_v:1585329501.jpg"
        ));

        // The adapter is created only after every entry has been added, and it is given this same
        // mList object.
        adapter = new MoreAppAdapter(mList, this, 5);
        // The column count comes from an integer resource, so it can differ from one screen
        // configuration to another.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(getResources().getInteger(R.integer.column_count), StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setAdapter(adapter);
        // The fall-down layout animation plays when the grid lays out its items.
        LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_fall_down);
        mRecyclerView.setLayoutAnimation(animation);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tutorial_list, menu);
        // The menu_search item's action view must be a SearchView or this cast fails. Once the
        // listener is set, this activity receives every query change.
        final SearchView searchItem = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.menu_search));
        searchItem.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow closes the activity, and the item is still passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The query and each name are both lowercased and trimmed, so "  MACHINE " becomes
        // "machine" and keeps an entry named "Python Machine Learning". An empty query keeps every
        // entry, because every string contains "".
        query = query.toLowerCase().trim();
        ArrayList<MyApplication> mListFilter = new ArrayList<>();
        for (MyApplication bean : mList) {
            String name = bean.getName().toLowerCase().trim();
            if (name.contains(query)) {
                mListFilter.add(bean);
            }
        }
        adapter.setFilter(mListFilter);
        // Returning true marks the query change as handled.
        return true;
    }
}
