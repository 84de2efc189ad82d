package com.opera.android.shakewin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.IntentDispatcherActivity;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.PackageInfoCache;
import unnamed.RemoteConfigType;
import unnamed.ShakeWinSource;

/**
 * With Shake'n'Win available, the browser window gets the feature's entry point, and its launch
 * (here from its deep link, through the launcher) opens the campaign's frontend at the asked path.
 */
@RunWith(RobolectricTestRunner.class)
public class ShakeWinLaunchTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void theLaunchOpensTheFrontendAtItsPath() throws Exception {
        // The pushed feature set makes Shake'n'Win available (bit 2048); its switch is on by default.
        boolean[] taken = new boolean[1];
        PackageInfoCache.getInstance(RuntimeEnvironment.getApplication()).update(RemoteConfigType.OFA_FEATURES, 1,
                new PushedContentHandler.BytesStream(new byte[] {0, 0, 8, 0}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ShakeWinSource shakeWin = OperaApplication.fromContext(RuntimeEnvironment.getApplication()).getShakeWinState();
        // Where the campaign's frontend is served: its config, which no server of this build sends and the app reads
        // once, before a test can keep it.
        shakeWin.config.frontendUrl.set("https://shakewin.example/app");
        user.start();
        ActivityController<BrowserActivity> browser = user.started;
        // The window attached to the entry point's manager (UiRunnable kind 0) once the feature was on.
        assertNotNull(shakeWin.entrypointManager.peek());

        browser.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("ofa://ui/shake_and_win?path=%2Fmissions")));
        shadowOf(Looper.getMainLooper()).idle();
        Intent launch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("ACTION_OPEN_SHAKE_WIN_UI", launch.getAction());
        // The launcher hands the launch to the running browser.
        Intent routed = shadowOf(Robolectric.buildActivity(IntentDispatcherActivity.class, launch).create().get())
                .getNextStartedActivity();
        browser.newIntent(routed);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://shakewin.example/missions", browser.get().getActiveTab().getUrl());
    }
}
