/*
 * Builds the interview-question list. Each string of R.array.interview_questions becomes a
 * TutorialBean that points at its numbered answer page in the app's assets, with its read flag
 * loaded from DataStorage. TutorialAdapter shows these beans and gets the storage and the section
 * id taken from the intent. The rows are redrawn when the screen comes back into view.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.adapter.TutorialAdapter;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.Constants;
import com.ralrovel.learncprogrammingpro.util.DataStorage;

import java.util.ArrayList;

/**
 * Lists interview questions; a tap opens the question's answer page in TopicContent.
 */
public class InterviewQA extends AppCompatActivity {

    private RecyclerView rvQuestions;
    private ArrayList<TutorialBean> questionList;
    private TutorialAdapter adapter;
    private DataStorage dataStorage;
    private int currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interview_qa);
        // Started without the extra, the screen acts as the question section, QUE_AND_ANS.
        currentActivity = getIntent().getIntExtra(Constants.CURRENT_ACTIVITY_KEY, Constants.QUE_AND_ANS);
        allocation();
        bindData();
        getSupportActionBar().setTitle(getString(R.string.interview_qa));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void allocation() {
        questionList = new ArrayList<>();
        dataStorage = new DataStorage(getApplicationContext(), getString(R.string.data_storage_file));
        rvQuestions = findViewById(R.id.rvQuestions);
        rvQuestions.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
    }

    /**
     * The answer to question N is the asset page qa/N.htm.
     */
    private void bindData() {
        int count = 1;
        for (String question : getResources().getStringArray(R.array.interview_questions)) {
            TutorialBean tutorialBean = new TutorialBean();
            tutorialBean.setTitle(question);
            tutorialBean.setTopicName(question);
            tutorialBean.setFileName(count + ".htm");
            tutorialBean.setFilePath("file:///android_asset/qa/" + tutorialBean.getFileName());
            tutorialBean.setPosition(count);
            // A question never marked as read has no stored key and reads as false.
            tutorialBean.setReaded((boolean) dataStorage.read(Constants.getIsReadKey(tutorialBean), DataStorage.BOOLEAN));
            questionList.add(tutorialBean);
            count++;
        }
        adapter = new TutorialAdapter(questionList, this, dataStorage, currentActivity);
        rvQuestions.setAdapter(adapter);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Rebinds every row when the screen comes back, for example after an answer page has been
        // shown.
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The action-bar up arrow closes this screen and returns to whatever started it.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
