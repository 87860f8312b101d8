/*
 * Reads and writes string and int values in one private SharedPreferences file named NAME, opened
 * through the Application instance on every call.
 */
package com.velbenia.jxedu.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbenia.jxedu.JxApplication;

/**
 * SharedPreferences 存取
 */
public class PrefUtils {

    private static final String NAME = "jxedu";

    private static SharedPreferences getPrefs() {
        // Needs JxApplication.onCreate to have run, or getInstance returns null.
        return JxApplication.getInstance().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return getPrefs().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        getPrefs().edit().putString(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return getPrefs().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }
}
