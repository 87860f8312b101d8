/*
 * Reports whether the device currently has a connected network. It reads connectivity through the
 * Application instance, so it needs JxApplication.onCreate to have run first.
 */
package com.velbenia.jxedu.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velbenia.jxedu.JxApplication;

/**
 * 网络状态
 */
public class NetStateUtils {

    public static boolean hasNetwork() {
        ConnectivityManager manager = (ConnectivityManager) JxApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
