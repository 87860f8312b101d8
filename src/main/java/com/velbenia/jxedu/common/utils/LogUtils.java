/*
 * Thin wrapper over android.util.Log that logs at error level, either with a caller's tag or with
 * the fixed tag.
 */
package com.velbenia.jxedu.common.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtils {

    private static final String TAG = "Ao";

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(tag, String.valueOf(msg));
    }

    public static void Ao(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
