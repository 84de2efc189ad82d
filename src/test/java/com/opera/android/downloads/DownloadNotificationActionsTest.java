package com.opera.android.downloads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * A download notification's actions: Try again (the receiver's RESUME_FAILED_DOWNLOADS) resumes the
 * stopped download, and a tap on the downloads notification (SHOW_DOWNLOADS) opens the downloads page.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadNotificationActionsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void tryAgainResumesAndTheTapOpensTheDownloadsPage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        OperaApplication app = OperaApplication.fromActivity(activity);
        // Nothing is fetched: a download whose file was not written stops, interrupted.
        File file = new File(activity.getExternalFilesDir(null), "song.mp3");
        app.getCurrentAccount().startDownload(Uri.parse("https://example.com/song.mp3"), Uri.fromFile(file),
                "audio/mpeg", "song.mp3", null, 100, download -> {});
        ShadowLooper.idleMainLooper();
        DownloadManager2 downloads = app.getTabManager().downloadManager;
        DownloadItem2 download = downloads.findByUri(Uri.fromFile(file), 0);
        assertFalse(download.state == DownloadItem2.STATE_IN_PROGRESS);

        app.sendBroadcast(new Intent(app, DownloadNotifierReceiver.class)
                .setAction("com.opera.android.action.RESUME_FAILED_DOWNLOADS")
                .putExtra("to-resume", new String[] {Uri.fromFile(file).toString()}));
        ShadowLooper.idleMainLooper();
        assertEquals(DownloadItem2.STATE_IN_PROGRESS, download.state);
        assertFalse(download.downloadItem.isPaused());

        Intent tap = shadowOf(new DownloadNotifier.ActiveDownloadsNotification(app).createContentIntent()).getSavedIntent();
        controller.newIntent(tap);
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof DownloadsFragment && f.isResumed();
        }
        assertTrue("the downloads page is shown", shown);
        controller.destroy();
    }
}
