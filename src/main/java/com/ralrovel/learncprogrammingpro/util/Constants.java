/*
 * Collects the intent extra key, the section ids sent under it, and the builders for DataStorage
 * keys.
 */
package com.ralrovel.learncprogrammingpro.util;

import com.ralrovel.learncprogrammingpro.model.TutorialBean;

/**
 * Extra keys, section ids and the DataStorage keys built from them.
 */
public class Constants {

    public static final String CURRENT_ACTIVITY_KEY = "current_activity";

    /**
     * Section ids are sent under CURRENT_ACTIVITY_KEY; InterviewQA falls back to QUE_AND_ANS when
     * none is sent.
     */
    public static final int BASIC_TUTORIAL = 1;
    public static final int ADVANCE_TUTORIAL = 2;
    public static final int PRACTICE_PROGRAM = 3;
    public static final int QUE_AND_ANS = 4;

    /**
     * The asset path tells every topic of every section apart, e.g. "is_read_file:///android_asset/data/3.htm".
     */
    public static String getIsReadKey(TutorialBean tutorialBean) {
        return "is_read_" + tutorialBean.getFilePath();
    }

    /**
     * Builds one counter key per section; for example, ADVANCE_TUTORIAL gives "total_read_2".
     */
    public static String getTotalReadKey(int activityType) {
        return "total_read_" + activityType;
    }
}
