/*
 * Drives the InterviewQA screen under Robolectric. The screen starts with the QUE_AND_ANS extra,
 * and the test checks the action bar title and that the question list holds 6 rows. It then taps
 * the second row and reads the TopicContent intent that the tap recorded, whose parcelled bean
 * carries the question title and its asset path. Pressing home at the end must finish the screen.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.learncprogrammingpro.activity.InterviewQA;
import com.ralrovel.learncprogrammingpro.activity.TopicContent;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Interview questions open their answer pages. */
@RunWith(RobolectricTestRunner.class)
public class InterviewQATest {

    @Test
    public void questionsOpenTheirAnswers() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InterviewQA.class)
                .putExtra(Constants.CURRENT_ACTIVITY_KEY, Constants.QUE_AND_ANS);
        InterviewQA screen = Robolectric.buildActivity(InterviewQA.class, intent).setup().get();
        assertEquals(screen.getString(R.string.interview_qa), screen.getSupportActionBar().getTitle());
        RecyclerView questions = screen.findViewById(R.id.rvQuestions);
        assertEquals(6, questions.getAdapter().getItemCount());

        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so this
        // needs row 1 to be on screen once setup() has run.
        questions.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent answer = shadowOf(screen).getNextStartedActivity();
        assertEquals(TopicContent.class.getName(), answer.getComponent().getClassName());
        TutorialBean bean = answer.getParcelableExtra("bean");
        assertEquals("What is a pointer?", bean.getTitle());
        assertEquals("file:///android_asset/qa/2.htm", bean.getFilePath());

        // RoboMenuItem carries only the home id, as the toolbar's up button would send, and
        // handling it must finish the screen rather than start another one.
        screen.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(screen.isFinishing());
    }
}
