/*
 * Keeps a static reference to the running Application, set in onCreate, so code without a Context
 * can reach one; getInstance returns null before then.
 */
package com.velbenia.jxedu;

import android.app.Application;

/**
 * 应用入口，保存全局 Context
 */
public class JxApplication extends Application {

    private static JxApplication instance;

    public static JxApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
