package com.opera.android.downloads;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import unnamed.IntentUtils;

/**
 * The notifications of downloads that ended, one per category: the completed ones and the failed
 * ones. Each category keeps the files of its downloads (in preferences, so a notification
 * survives a restart) until it is cleared: when its notification is swiped away, or when the
 * downloads page is opened.
 */
public final class DownloadStore {
    private static final String CHANNEL_ID = "downloads_finished";

    public enum Category {
        COMPLETED(0x2711, R.string.download_finished_message),
        FAILED(0x2712, R.string.download_failed_label);

        public final int notificationId;
        public final int titleRes;

        Category(int notificationId, int titleRes) {
            this.notificationId = notificationId;
            this.titleRes = titleRes;
        }

        String key() {
            return "downloads_" + name().toLowerCase();
        }
    }

    public final Context context;
    public final SharedPreferences prefs;
    public final DownloadObserver observer = new DownloadObserver() {
        @Override
        public void onStateChanged(DownloadItem2 download) {
            if (!download.isVisible() || download.getFileUri() == null) {
                return;
            }
            if (download.isCompleted()) {
                add(Category.COMPLETED, download);
            } else if (download.isFailed()) {
                add(Category.FAILED, download);
            }
        }

        @Override
        public void onDownloadRemoved(DownloadItem2 download) {
            forget(download);
        }

        @Override
        public void onDownloadDeleted(DownloadItem2 download) {
            forget(download);
        }
    };

    public DownloadStore(Context context) {
        this.context = context.getApplicationContext();
        this.prefs = this.context.getSharedPreferences("download-notifications", Context.MODE_PRIVATE);
    }

    private Set<String> files(Category category) {
        return new LinkedHashSet<>(prefs.getStringSet(category.key(), new LinkedHashSet<>()));
    }

    private void add(Category category, DownloadItem2 download) {
        Set<String> files = files(category);
        files.add(download.getFileUri().toString());
        prefs.edit().putStringSet(category.key(), files).apply();
        show(category, files, download);
    }

    private void forget(DownloadItem2 download) {
        if (download.getFileUri() == null) {
            return;
        }
        String file = download.getFileUri().toString();
        for (Category category : Category.values()) {
            Set<String> files = files(category);
            if (files.remove(file)) {
                prefs.edit().putStringSet(category.key(), files).apply();
                if (files.isEmpty()) {
                    NotificationManagerCompat.from(context).cancel(category.notificationId);
                }
            }
        }
    }

    private void show(Category category, Set<String> files, DownloadItem2 latest) {
        Intent deleted = new Intent(context, DownloadNotifierReceiver.class)
                .setAction("com.opera.android.action.DOWNLOAD_NOTIFICATION_DELETED")
                .putExtra("group", category.ordinal());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.active_downloads_notification_icon)
                .setContentTitle(category == Category.COMPLETED
                        ? context.getString(category.titleRes, DownloadManager2.getFileName(latest))
                        : context.getString(category.titleRes))
                .setNumber(files.size())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, IntentUtils.createLaunchIntent(context)
                        .setAction("com.opera.android.action.SHOW_DOWNLOADS")
                        .putExtra("com.opera.android.action.EXTRA_FORCE_SHOW_FRAGMENT_IMMEDIATELY", ""),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .setDeleteIntent(PendingIntent.getBroadcast(context, category.notificationId, deleted,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        if (category == Category.FAILED) {
            Intent resume = new Intent(context, DownloadNotifierReceiver.class)
                    .setAction("com.opera.android.action.RESUME_FAILED_DOWNLOADS")
                    .putExtra("to-resume", new ArrayList<>(files).toArray(new String[0]));
            builder.addAction(0, context.getString(R.string.try_again_button),
                    PendingIntent.getBroadcast(context, 0, resume,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        try {
            NotificationManagerCompat.from(context).notify(category.notificationId, builder.build());
        } catch (SecurityException e) {
            // Notifications are not permitted; the downloads page still lists them.
        }
    }

    /** Forgets the category's downloads and takes its notification away. */
    public void clearCategory(Category category) {
        prefs.edit().remove(category.key()).apply();
        NotificationManagerCompat.from(context).cancel(category.notificationId);
    }
}
