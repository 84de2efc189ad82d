package com.opera.android.webapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.FirebaseApps;
import com.opera.android.LibraryBootstrap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A web app's shortcut started while the engine's library is already loaded (the browser ran first) shows the app's page. */
@RunWith(RobolectricTestRunner.class)
public class WebappStartTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void webAppOpensItsPageWhenTheEngineIsLoaded() throws Exception {
        List<Object> boot = new ArrayList<>();
        LibraryBootstrap.ensureLoaded(RuntimeEnvironment.getApplication(), new LibraryBootstrap.BootListener() {
            @Override public void onBootFailed(LibraryBootstrap.BootError error) { boot.add(error); }
            @Override public void onBootReady() { boot.add("ready"); }
        });
        for (int i = 0; i < 200 && boot.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("[ready]", boot.toString());

        // The launcher's shortcut, as ShortcutHelper pins it for a web app (standalone display).
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), WebappActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://app.example/start"))
                .putExtra("com.opera.android.webapp.extra_id", "https://app.example/start")
                .putExtra("org.opera.browser.webapp_url", "https://app.example/start")
                .putExtra("org.opera.browser.webapp_short_name", "App")
                .putExtra("org.opera.browser.webapp_display_mode", 3);
        ActivityController<WebappActivity> started = Robolectric.buildActivity(WebappActivity.class, shortcut).setup();
        shadowOf(Looper.getMainLooper()).idle();
        WebappActivity app = started.get();
        assertTrue(app.isReady);
        assertEquals("https://app.example/start", app.content.getUrl().f());
        started.pause().stop().destroy();
    }
}
