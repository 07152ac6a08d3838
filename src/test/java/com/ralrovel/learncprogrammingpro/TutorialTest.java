/*
 * Exercises the Tutorial screen, which serves three sections chosen by the CURRENT_ACTIVITY_KEY
 * extra. open builds it with that extra; list and rowTitle read its RecyclerView rows. The first
 * test checks, for each section, the toolbar title, that the row count equals its string array's
 * length, and the first title. It then filters the practice programs, opens the code editor and
 * goes home. The second test taps a topic twice and reads the data_storage_file preferences, which
 * persist across screens within one test, to find one read counted and the topic flagged. It then
 * reopens the section to see only that row marked done.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ralrovel.learncprogrammingpro.activity.CodeEditor;
import com.ralrovel.learncprogrammingpro.activity.PracticeProgramTopicContent;
import com.ralrovel.learncprogrammingpro.activity.TopicContent;
import com.ralrovel.learncprogrammingpro.activity.Tutorial;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

/** Topic lists and reading progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class TutorialTest {

    static Tutorial open(int section) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tutorial.class)
                .putExtra(Constants.CURRENT_ACTIVITY_KEY, section);
        return Robolectric.buildActivity(Tutorial.class, intent).setup().get();
    }

    static RecyclerView list(Tutorial tutorial) {
        return tutorial.findViewById(R.id.rvTutorial);
    }

    static String rowTitle(RecyclerView list, int position) {
        // This gives null for a row that is not laid out, which the tall h2000dp window avoids for
        // the rows read here.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.txtTitle)).getText().toString();
    }

    @Test
    public void eachSectionListsItsTopicsAndSearchFiltersThem() {
        int[] sections = {Constants.BASIC_TUTORIAL, Constants.ADVANCE_TUTORIAL, Constants.PRACTICE_PROGRAM};
        int[] titles = {R.string.basic_tutotial, R.string.advanced_tutotial, R.string.practice_program};
        int[] arrays = {R.array.basic_tutorial, R.array.advance_tutorial, R.array.practice_programs};
        String[] firstTitles = {"Introduction to C", "Arrays", "1. Hello World"};
        for (int i = 0; i < 3; i++) {
            Tutorial tutorial = open(sections[i]);
            CollapsingToolbarLayout toolbar = tutorial.findViewById(R.id.clpAppbarLayout);
            assertEquals(tutorial.getString(titles[i]), toolbar.getTitle().toString());
            RecyclerView list = list(tutorial);
            // Each entry of the section's string array must become exactly one row.
            assertEquals(tutorial.getResources().getStringArray(arrays[i]).length, list.getAdapter().getItemCount());
            assertEquals(firstTitles[i], rowTitle(list, 0));
        }

        Tutorial practice = open(Constants.PRACTICE_PROGRAM);
        MenuBuilder menu = new MenuBuilder(practice);
        practice.onCreateOptionsMenu(menu);
        SearchView search = (SearchView) menu.findItem(R.id.menu_search).getActionView();
        // Here the looper is idled before counting, and the upper-case query must still find the
        // single factorial program.
        search.setQuery("FACTORIAL", false);
        RecyclerView list = list(practice);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("4. Factorial of a Number", rowTitle(list, 0));
        search.setQuery("", false);
        // Clearing the query brings back all 6 practice programs, the count the loop above read
        // from practice_programs.
        assertEquals(6, list.getAdapter().getItemCount());

        practice.findViewById(R.id.fabCodeArea).performClick();
        assertEquals(CodeEditor.class.getName(),
                shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
        practice.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(practice.isFinishing());
    }

    @Test
    public void firstTapMarksTopicReadAndCountsOnce() {
        Tutorial tutorial = open(Constants.ADVANCE_TUTORIAL);
        View row = list(tutorial).findViewHolderForAdapterPosition(1).itemView;
        // The second tap must not count again: the total stays at 1 because the first tap already
        // set the topic's read flag.
        row.performClick();
        row.performClick();

        Intent started = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(TopicContent.class.getName(), started.getComponent().getClassName());
        TutorialBean bean = started.getParcelableExtra("bean");
        assertEquals("file:///android_asset/data/16.htm", bean.getFilePath());
        SharedPreferences storage = RuntimeEnvironment.getApplication()
                .getSharedPreferences("data_storage_file", Context.MODE_PRIVATE);
        // The total is kept per section under getTotalReadKey and the flag per bean under
        // getIsReadKey; 0 and false are the defaults when a key is absent.
        assertEquals(1, storage.getInt(Constants.getTotalReadKey(Constants.ADVANCE_TUTORIAL), 0));
        assertTrue(storage.getBoolean(Constants.getIsReadKey(bean), false));

        // A fresh screen reads the flags back from storage: row 1 shows imgDone while row 0 stays
        // GONE.
        RecyclerView reopened = list(open(Constants.ADVANCE_TUTORIAL));
        assertEquals(View.VISIBLE, reopened.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.imgDone).getVisibility());
        assertEquals(View.GONE, reopened.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.imgDone).getVisibility());

        Tutorial practice = open(Constants.PRACTICE_PROGRAM);
        // Practice rows open PracticeProgramTopicContent instead of TopicContent, and their count
        // is kept under the practice key, apart from the advanced one.
        list(practice).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(PracticeProgramTopicContent.class.getName(),
                shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, storage.getInt(Constants.getTotalReadKey(Constants.PRACTICE_PROGRAM), 0));
    }
}
