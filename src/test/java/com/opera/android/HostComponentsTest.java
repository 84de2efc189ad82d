package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.downloads.DownloadService;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The host hands the code's broadcasts and queries to the components the manifest declares. */
@RunWith(RobolectricTestRunner.class)
public class HostComponentsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private final OperaApplication app = (OperaApplication) RuntimeEnvironment.getApplication();

    @Test
    public void appStartResumesDownloadsThatNeedIt() {
        app.getSharedPreferences("download-service", 0).edit().putBoolean("need-resume", true).commit();
        // As OperaApplication sends it once the app has started.
        app.sendBroadcast(new Intent("com.opera.android.action.APP_START").setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void theActivityStateProviderAnswersWhetherTheBrowserIsInFront() {
        // The authority FlowNotificationTask asks before it shows a notification.
        Uri foreground = Uri.parse("content://" + app.getPackageName() + ".BrowserActivityStateContentProvider/foreground");
        app.isStateReady = true;
        try (Cursor cursor = app.getContentResolver().query(foreground, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals(1, cursor.getInt(0));
        }
    }

    @Test
    public void aPreinstalledAppBootsIntoItsReferrersLauncher() {
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_SYSTEM;
        app.getSharedPreferences("referrer_resolver", 0).edit().putString("referrer", "utm_content=b").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        assertEquals(1, launchers.size());
        assertEquals("com.opera.InternetLauncherB", launchers.get(0).activityInfo.name);
    }
}
