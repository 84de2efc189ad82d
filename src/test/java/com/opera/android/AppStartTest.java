package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void applicationAndMainActivityStart() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof OperaApplication);
        user.start();
        ActivityController<BrowserActivity> controller = user.started;
        assertFalse(controller.get().isFinishing());
        // The one-time start-up ran once the engine's library was loaded.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(AppInitializer.initialized);
    }
}
