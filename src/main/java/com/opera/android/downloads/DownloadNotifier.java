package com.opera.android.downloads;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.Formatter;
import android.widget.Toast;

import com.browser.operb.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadNotificationBuilder;

/**
 * The ongoing notification of the downloads in progress: their joint progress and a button that
 * pauses them. It goes away when none is in progress.
 */
public final class DownloadNotifier {
    private static final int NOTIFICATION_ID = 0x2710;
    private static final String CHANNEL_ID = "downloads_active";

    public final Context context;
    public final ActiveDownloadsNotification notification;
    public final DownloadObserver observer = new DownloadObserver() {
        @Override
        public void onDownloadUpdated(DownloadItem2 download) {
            refresh(download.manager);
        }

        @Override
        public void onDownloadRemoved(DownloadItem2 download) {
            refresh(download.manager);
        }

        @Override
        public void onDownloadDeleted(DownloadItem2 download) {
            refresh(download.manager);
        }
    };

    /** Fills the notification with the joint progress of the downloads in progress. */
    public static final class ActiveDownloadsNotification extends DownloadNotificationBuilder {
        public ActiveDownloadsNotification(Context context) {
            super(context, CHANNEL_ID, NOTIFICATION_ID, R.drawable.active_downloads_notification_icon, null);
        }

        @Override
        public void populate(List<DownloadItem2> items) {
            long received = 0;
            long total = 0;
            boolean sizeKnown = true;
            for (DownloadItem2 item : items) {
                received += item.downloadedBytes;
                if (item.hasTotalSize()) {
                    total += item.totalBytes;
                } else {
                    sizeKnown = false;
                }
            }
            double fraction = sizeKnown && total > 0 ? (double) received / total : -1;
            String receivedText = Formatter.formatShortFileSize(context, received);
            CharSequence remaining = sizeKnown && total > 0 ? Formatter.formatShortFileSize(context, total - received) : "";
            setupProgressViews(collapsedViews, fraction, receivedText, remaining);
            setupProgressViews(expandedViews, fraction, receivedText, remaining);
            Intent pause = new Intent(context, DownloadNotifierReceiver.class)
                    .setAction("com.opera.android.action.PAUSE_ACTIVE_DOWNLOADS");
            addButton(R.string.download_pause_tooltip, PendingIntent.getBroadcast(context, 0, pause,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }

    public DownloadNotifier(Context context) {
        this.context = context.getApplicationContext();
        this.notification = new ActiveDownloadsNotification(this.context);
    }

    private void refresh(DownloadManager2 manager) {
        ArrayList<DownloadItem2> running = new ArrayList<>();
        for (DownloadItem2 download : manager.getDownloads()) {
            if (download.isRunning() && download.isVisible()) {
                running.add(download);
            }
        }
        if (running.isEmpty()) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
            return;
        }
        try {
            notification.postNotification(running);
        } catch (SecurityException e) {
            // Notifications are not permitted; the downloads page still shows the progress.
        }
    }

    /** Tells the user a download to the file has started. */
    public static void notifyAdded(Uri file, Context context) {
        Toast.makeText(context, R.string.download_starting, Toast.LENGTH_SHORT).show();
    }
}
