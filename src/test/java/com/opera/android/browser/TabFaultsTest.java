package com.opera.android.browser;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;

/** Faults seen around the tab switcher: a new tab's load, closing every tab. */
@RunWith(RobolectricTestRunner.class)
public class TabFaultsTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    /** Ended, so that later tests' theme changes miss its views. */
    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    @Test
    public void aNewTabsLoadLeavesTheGalleryShown() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        activity.toolbarActions.showTabs();
        // The new tab's load finishes while the gallery is shown.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, activity.getTabGalleryController().container.getVisibility());
    }

    @Test
    public void closingEveryTabFromAnActivePrivateOne() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        TabManager manager = activity.getTabManager();
        BrowserTab secret = activity.openNewTab(true, null, false, DeepLinkRouter.Typed);
        activity.openNewTab(false, secret, true, DeepLinkRouter.Typed);
        ShadowLooper.idleMainLooper();
        // As the gallery's close-all does: the tab after a closed active one becomes active, then closes.
        for (Tab tab : new ArrayList<>(manager.tabs)) {
            manager.closeTab(tab);
        }
        ShadowLooper.idleMainLooper();
        assertEquals(0, manager.getTabCount());
    }
}
