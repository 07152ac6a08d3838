/*
 * Builds the Dashboard under Robolectric on a tall 400dp-wide screen and checks the grid's layout.
 * It then clicks each of the six cards and both menu items, and checks which screen each one
 * starts and with which section id.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralrovel.learncprogrammingpro.activity.ActivityCertificate;
import com.ralrovel.learncprogrammingpro.activity.ActivityMoreApps;
import com.ralrovel.learncprogrammingpro.activity.ActivityPythonMaterial;
import com.ralrovel.learncprogrammingpro.activity.CodeEditor;
import com.ralrovel.learncprogrammingpro.activity.Dashboard;
import com.ralrovel.learncprogrammingpro.activity.InterviewQA;
import com.ralrovel.learncprogrammingpro.activity.Tutorial;
import com.ralrovel.learncprogrammingpro.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home grid opens every section; the options menu opens More apps and Certificate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class DashboardTest {

    @Test
    public void cardsAndMenuOpenTheirScreens() {
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        RecyclerView rvHome = dashboard.findViewById(R.id.rvHome);
        // At this width, column_count must give two columns. The 1600dp height lets all six cards
        // be laid out at once, so every position has a view holder.
        assertEquals(2, ((StaggeredGridLayoutManager) rvHome.getLayoutManager()).getSpanCount());
        assertEquals(6, rvHome.getChildCount());
        // The card at position 4 is only 32 pixels narrower than the grid, so it spans the whole
        // row rather than one column.
        assertEquals(rvHome.getWidth(), rvHome.findViewHolderForAdapterPosition(4).itemView.getWidth() + 32);

        Class<?>[] screens = {Tutorial.class, Tutorial.class, Tutorial.class, InterviewQA.class,
                CodeEditor.class, ActivityPythonMaterial.class};
        // Cards 4 and 5 start their screens without the extra, so reading it returns the -1
        // default.
        int[] sections = {Constants.BASIC_TUTORIAL, Constants.ADVANCE_TUTORIAL, Constants.PRACTICE_PROGRAM,
                Constants.QUE_AND_ANS, -1, -1};
        for (int position = 0; position < 6; position++) {
            rvHome.findViewHolderForAdapterPosition(position).itemView.performClick();
            // getNextStartedActivity takes the oldest unread intent off the queue, so each pass
            // checks the launch made by its own click.
            Intent started = shadowOf(dashboard).getNextStartedActivity();
            assertEquals(screens[position].getName(), started.getComponent().getClassName());
            assertEquals(sections[position], started.getIntExtra(Constants.CURRENT_ACTIVITY_KEY, -1));
        }

        MenuBuilder menu = new MenuBuilder(dashboard);
        // The menu is inflated into a plain MenuBuilder so that its items can be handed to
        // onOptionsItemSelected directly.
        dashboard.onCreateOptionsMenu(menu);
        dashboard.onOptionsItemSelected(menu.findItem(R.id.menu_more_apps));
        assertEquals(ActivityMoreApps.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.onOptionsItemSelected(menu.findItem(R.id.menu_certificate));
        assertEquals(ActivityCertificate.class.getName(),
                shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
