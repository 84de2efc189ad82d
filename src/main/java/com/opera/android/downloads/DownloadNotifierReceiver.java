/*
 * Handles the actions sent by download notifications. A deleted notification clears the notified
 * ids and the store category named by its group extra. The pause action pauses all downloads, the
 * resume-failed action resumes each listed URI that the download manager finds, and the plain
 * resume action starts DownloadService. All but the last reach the download manager by casting the
 * application context to reach getTabManager().
 */
package com.opera.android.downloads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.OperaApplication;

import unnamed.AppServices;
import unnamed.DownloadsInitializer;

public class DownloadNotifierReceiver extends BroadcastReceiver {
    public static final int DEFAULT_GROUP = 0;

    public void onReceive(Context context, Intent intent) {
        DownloadsInitializer tabManager;
        String action = intent.getAction();
        int flags;
        DownloadItem2 findItem;
        if (TextUtils.equals(action, "com.opera.android.action.DOWNLOAD_NOTIFICATION_DELETED")) {
            // The group extra is an index into DownloadStore.Category.values(); a missing extra
            // gives -1.
            int intExtra = intent.getIntExtra("group", -1);
            flags = OperaApplication.FLAGS_NONE;
            tabManager = ((OperaApplication) context.getApplicationContext()).getTabManager();
            // Notifications for the manager's active ids are removed before the category is
            // cleared.
            AppServices.getNotifications().removeNotifications(tabManager.downloadManager.getActiveIds());
            DownloadStore downloadStore = tabManager.downloadStore;
            downloadStore.clearCategory(DownloadStore.Category.values()[intExtra]);
        } else if (TextUtils.equals(action, "com.opera.android.action.PAUSE_ACTIVE_DOWNLOADS")) {
            flags = OperaApplication.FLAGS_NONE;
            ((OperaApplication) context.getApplicationContext()).getTabManager().downloadManager.pauseAll();
        } else if (TextUtils.equals(action, "com.opera.android.action.RESUME_FAILED_DOWNLOADS")) {
            String[] stringArrayExtra = intent.getStringArrayExtra("to-resume");
            // A missing to-resume array leaves everything as is.
            if (stringArrayExtra != null) {
                flags = OperaApplication.FLAGS_NONE;
                tabManager = ((OperaApplication) context.getApplicationContext()).getTabManager();
                DownloadManager2 downloadManager2 = tabManager.downloadManager;
                for (String uriString : stringArrayExtra) {
                    // Each string is parsed as a Uri and looked up with 0 as the second argument;
                    // entries with no match are skipped.
                    findItem = downloadManager2.findByUri(Uri.parse(uriString), 0);
                    if (findItem != null) {
                        findItem.resume();
                    }
                }
            }
        } else if (TextUtils.equals(action, "com.opera.android.action.RESUME_DOWNLOADS")) {
            // Starts the service directly, without the need-resume and network checks that the
            // boot receiver and job service make.
            DownloadService.start(context, true);
        }
    }
}
