package com.opera.android.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Try again resumes a stopped download; the running download's posted notification, tapped, opens the downloads page. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationActionsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void tryAgainResumesAndThePostedNotificationsTapOpensTheDownloadsPage() {
        BrowserActivity activity = user.start();
        OperaApplication app = OperaApplication.fromActivity(activity);
        // Nothing is fetched: a download whose file was not written stops, interrupted.
        File file = new File(activity.getExternalFilesDir(null), "song.mp3");
        app.getCurrentAccount().startDownload(Uri.parse("https://example.com/song.mp3"), Uri.fromFile(file),
                "audio/mpeg", "song.mp3", null, 100, download -> {});
        ShadowLooper.idleMainLooper();
        DownloadItem2 download = app.getTabManager().downloadManager.findByUri(Uri.fromFile(file), 0);
        assertFalse(download.isRunning());

        // The failed downloads notification's Try again (the engine's interrupted download is kept paused, so the app
        // posts no failed notification to take it from): it resumes the download, whose notification is posted.
        app.sendBroadcast(new Intent(app, DownloadNotifierReceiver.class).setAction("com.opera.android.action.RESUME_FAILED_DOWNLOADS")
                .putExtra("to-resume", new String[] {Uri.fromFile(file).toString()}));
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadItem2.STATE_IN_PROGRESS, download.state);

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification running = null;
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            if ("downloads_active".equals(posted.getChannelId())) running = posted;
        }
        user.started.newIntent(shadowOf(running.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        assertTrue("the downloads page is shown", user.shown(DownloadsFragment.class).isResumed());
        user.draw();
    }
}
