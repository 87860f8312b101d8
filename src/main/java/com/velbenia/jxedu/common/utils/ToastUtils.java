/*
 * Shows a short toast using the application context, so no Activity is needed.
 */
package com.velbenia.jxedu.common.utils;

import android.widget.Toast;

import com.velbenia.jxedu.JxApplication;

/**
 * 提示
 */
public class ToastUtils {

    public static void showShortToast(String msg) {
        Toast.makeText(JxApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
