/*
 * Drives the download service through create and start-command and checks two paths. With an APK
 * URL and a version code, it queues one DownloadManager request into the public Downloads folder
 * and keeps running. On the completion broadcast it then opens the package installer for the saved
 * file and stops itself. With no URL, it stops at once and queues nothing.
 */
package com.velbenia.jxedu.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** Started as Android starts a manifest service: nothing in the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    private static final String APK = "http://127.0.0.1:8080/jianzhuUpload/app/app-release.apk";

    /**
     * Passes no flags and start ID 1, as a first start would.
     */
    private static DownloadService start(Intent intent) {
        return Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void pathIsDownloadedIntoDownloadsAndCompletionOpensTheInstaller() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = start(new Intent(app, DownloadService.class)
                .putExtra(DownloadService.APP_PATH, APK).putExtra(DownloadService.APP_CODE, 7));

        DownloadManager manager = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request; two would mean the service enqueued the download twice.
        assertEquals(1, shadowOf(manager).getRequestCount());
        Cursor queued = manager.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        // The shadow assigns the ID, so the test reads it back from the query instead of assuming
        // it.
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(manager).getRequest(id));
        assertEquals(APK, request.getUri().toString());
        String target = request.getDestination().getPath();
        // The file name comes from the version code: code 7 gives appupdate7.apk. The full path is
        // the failure message.
        assertTrue(target, target.endsWith("/Download/appupdate7.apk"));
        // Still running after queuing; stopping is expected only after completion.
        assertFalse(shadowOf(service).isStoppedBySelf());

        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs the main looper so the receiver registered for the completion broadcast gets it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // On a device the public Downloads folder is <external storage>/Download, and shared storage ignores case.
        String apk = Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/appupdate7.apk";
        assertTrue(install.getData().getPath(), apk.equalsIgnoreCase(install.getData().getPath()));
        // Completion both opens the installer and ends the service.
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void noPathStopsTheService() {
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = start(new Intent(app, DownloadService.class));
        // Without APP_PATH the service stops itself within the same start call.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }
}
