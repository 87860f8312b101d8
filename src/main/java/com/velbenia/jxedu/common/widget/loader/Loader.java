/*
 * Keeps the current spinner dialog and the page that opened it in two static fields, so callers
 * can close it without holding a reference. show() builds a padded, rounded, translucent box
 * around a ProgressBar and puts it in a title-less Dialog. It records the dialog and its page,
 * then shows it. dismiss() empties both fields before it closes the dialog.
 */
package com.velbenia.jxedu.common.widget.loader;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载中对话框：同一时间只显示一个，dismiss() 在没有显示时也可安全调用
 */
public class Loader {
    /**
     * The last dialog shown. It stays set after the user cancels it with back, so show() also
     * checks isShowing().
     */
    private static Dialog sDialog;
    /** 显示中的对话框所属页面 */
    private static Context sOwner;

    private Loader() {
    }

    public static void show(Context context) {
        if (context == null) return;
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        if (sDialog != null) {
            // A repeat call from the same page while its dialog is up does nothing. Any other case
            // closes the old dialog first, e.g. a new page replaces the previous page's spinner.
            if (sOwner == context && sDialog.isShowing()) return;
            dismiss();
        }
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        FrameLayout box = new FrameLayout(context);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(8 * density);
        box.setBackground(bg);
        box.addView(new ProgressBar(context));

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.1f);
        }
        // The fields are set before show() so the catch below can roll them back if the window is
        // gone.
        sDialog = dialog;
        sOwner = context;
        try {
            dialog.show();
        } catch (RuntimeException e) {
            //窗口已失效（页面已关闭）
            sDialog = null;
            sOwner = null;
        }
    }

    /**
     * Clears the fields first, so the next show() starts fresh even if closing the dialog throws.
     */
    public static void dismiss() {
        Dialog dialog = sDialog;
        sDialog = null;
        sOwner = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                //所属页面已销毁
            }
        }
    }
}
