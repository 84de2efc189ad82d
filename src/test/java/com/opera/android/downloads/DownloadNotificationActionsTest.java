package com.opera.android.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** A failed download's posted notification: its Try again resumes the download; tapped, it opens the downloads page. */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationActionsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void tryAgainResumesAndThePostedNotificationsTapOpensTheDownloadsPage() {
        BrowserActivity activity = user.start();
        OperaApplication app = OperaApplication.fromActivity(activity);
        // Nothing is fetched: a download whose file was not written stops, interrupted (failed).
        File file = new File(activity.getExternalFilesDir(null), "song.mp3");
        app.getCurrentAccount().startDownload(Uri.parse("https://example.com/song.mp3"), Uri.fromFile(file),
                "audio/mpeg", "song.mp3", null, 100, download -> {});
        ShadowLooper.idleMainLooper();
        DownloadItem2 download = app.getTabManager().downloadManager.findByUri(Uri.fromFile(file), 0);
        assertFalse(download.isRunning());

        // The failed downloads notification's Try again resumes the download.
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification failed = null;
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            if ("downloads_finished".equals(posted.getChannelId())) failed = posted;
        }
        assertEquals(app.getString(R.string.try_again_button), failed.actions[0].title.toString());
        app.sendBroadcast(shadowOf(failed.actions[0].actionIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadItem2.STATE_IN_PROGRESS, download.state);

        user.started.newIntent(shadowOf(failed.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        assertTrue("the downloads page is shown", user.shown(DownloadsFragment.class).isResumed());
        user.draw();
    }
}
