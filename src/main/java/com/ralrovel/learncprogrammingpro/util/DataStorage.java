package com.ralrovel.learncprogrammingpro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage over one SharedPreferences file. read() takes the type of the stored value.
 */
public class DataStorage {

    public static final int INTEGER = 1;
    public static final int BOOLEAN = 5;

    private SharedPreferences preferences;

    public DataStorage(Context context, String fileName) {
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * An absent key gives 0 for INTEGER and false for BOOLEAN.
     */
    public Object read(String key, int type) {
        if (type == INTEGER) {
            return preferences.getInt(key, 0);
        } else if (type == BOOLEAN) {
            return preferences.getBoolean(key, false);
        }
        return preferences.getAll().get(key);
    }

    public void write(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }
}
