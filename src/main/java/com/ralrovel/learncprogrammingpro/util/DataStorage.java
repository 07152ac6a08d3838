/*
 * Reads and writes int and boolean values under string keys in one private SharedPreferences file
 * named by the caller. InterviewQA uses it for the questions' read flags.
 */
package com.ralrovel.learncprogrammingpro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage over one SharedPreferences file for int and boolean values. read() takes the
 * type of the stored value.
 */
public class DataStorage {

    /**
     * These two ids are the only types read() recognises.
     */
    public static final int INTEGER = 1;
    public static final int BOOLEAN = 5;

    private SharedPreferences preferences;

    public DataStorage(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * An absent key gives 0 for INTEGER and false for BOOLEAN; any other type gives null.
     */
    public Object read(String key, int type) {
        if (type == INTEGER) {
            return preferences.getInt(key, 0);
        } else if (type == BOOLEAN) {
            return preferences.getBoolean(key, false);
        }
        return null;
    }

    /**
     * A value that is neither an Integer nor a Boolean is ignored, but the empty edit is still
     * applied.
     */
    public void write(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        }
        // apply() updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }
}
