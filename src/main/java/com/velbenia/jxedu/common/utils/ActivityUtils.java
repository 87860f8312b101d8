/*
 * Process-wide registry of the open Activities. Activities are attached and detached by their
 * callers, and exit finishes every one still recorded and then empties the list.
 */
package com.velbenia.jxedu.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的 Activity，退出时全部关闭
 */
public class ActivityUtils {

    private static ActivityUtils instance;

    private final List<Activity> activities = new ArrayList<>();

    /**
     * Lazily created on first call; the method is synchronized so two first calls cannot create
     * two instances.
     */
    public static synchronized ActivityUtils getInstance() {
        if (instance == null) {
            instance = new ActivityUtils();
        }
        return instance;
    }

    public void attach(Activity activity) {
        // No duplicate check: attaching the same Activity twice records it twice, and each detach
        // removes only one entry.
        activities.add(activity);
    }

    public void detach(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有已记录的 Activity
     */
    public void exit() {
        // Iterating a copy lets detach calls made while finishing change the list without breaking
        // the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
