package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.BrowserActivity;

import com.opera.android.BrowserUser;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeepLinkRouter;

/** Opening a URL in a new tab, through the real BrowserActivity and its tab manager. */
@RunWith(RobolectricTestRunner.class)
public class OpenTabTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void urlOpensInANewListedTab() {
        BrowserActivity activity = user.start();
        TabManager manager = activity.getTabManager();
        int before = manager.getTabCount();

        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/page");
        // The engine stand-in commits the navigation on the main thread.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(before + 1, manager.getTabCount());
        assertSame(tab, manager.getTab(tab.getId()));
        assertSame(tab, manager.activeTab);
        assertEquals("https://example.com/page", tab.getUrl());
        assertEquals("https://example.com/page", manager.getTabs().get(manager.getSelectedIndex()).getUrl());
    }
}
