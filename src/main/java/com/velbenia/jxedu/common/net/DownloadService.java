/*
 * Started service that takes an APK URL and an int code from its start intent and queues the file
 * with the system DownloadManager under the public downloads directory as appupdate plus the code.
 * A download-complete receiver is registered before queueing; when it fires, it builds an install
 * intent for a file path made from the same code, starts the installer and stops the service. The
 * code field is shared state between the download step and the receiver. A restart replaces the
 * receiver, and onDestroy unregisters it.
 */
package com.velbenia.jxedu.common.net;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.velbenia.jxedu.common.utils.StringUtils;
import com.velbenia.jxedu.common.utils.ToastUtils;

import java.io.File;

/**
 * 描述：后台下载apk文件的Service
 */
public class DownloadService extends Service {
    /**
     * 存储APK的下载地址
     */
    public final static String APP_PATH = "APP_PATH";
    /**
     * Intent extra key for the int that is built into the APK file name; it defaults to 0 when
     * absent.
     */
    public final static String APP_CODE = "APP_CODE";
    private BroadcastReceiver receiver;

    /**
     * Set on every start command that has an intent, so the file name and the install path both
     * use the latest value; code 12 gives appupdate12.apk.
     */
    int code = 0;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String path = null;
        if (intent != null) {
            path = intent.getStringExtra(APP_PATH);
            code = intent.getIntExtra(APP_CODE, 0);
        }
        // A null intent, which START_STICKY restarts can deliver, or an empty path stops the
        // service before any receiver is registered.
        if (StringUtils.isEmpty(path)) {
            stopSelf();
        } else {
            // Drops the receiver from an earlier start so that repeated start commands do not
            // stack receivers that would each launch the installer.
            if (receiver != null) {
                unregisterReceiver(receiver);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    // 设置数据和类型
                    String sdpath = Environment.getExternalStorageDirectory() + "/download/appupdate" + code + ".apk";
                    File file = new File(sdpath);
                    install.setDataAndType(Uri.fromFile(file),
                            "application/vnd.android.package-archive");
                    startActivity(install);
                    stopSelf();
                }
            };
            // Registered before the download is queued, so a completion broadcast cannot come in
            // before the receiver is listening.
            registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            startDownload(path);
        }
        // Asks the system to restart the service if it is killed; the restart arrives with a null
        // intent and ends in stopSelf above.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    private void startDownload(String path) {
        // content: URIs are not given to DownloadManager; they only show the error toast.
        if (!path.startsWith("content:")) {
            try {
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(path));
                request.setMimeType("application/vnd.android.package-archive");
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                // 设置是否在下载过程中以及下载完成后在通知栏显示下载通知
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                // 设置下载文件所保存的路径
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "appupdate" + code + ".apk");
                // Any failure in parsing or queueing is caught below and shown as the same toast
                // instead of crashing the service.
                downloadManager.enqueue(request);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShortToast("服务器路径出错，请到应用市场下载最新安装包");
            }
        } else {
            ToastUtils.showShortToast("服务器路径出错，请到应用市场下载最新安装包");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only used through startService.
        return null;
    }
}
