package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A link handed to the browser by another app (a VIEW intent) opens in a tab. */
@RunWith(RobolectricTestRunner.class)
public class ViewIntentTabTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private TabManager start(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        BrowserActivity activity = user.start(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getTabManager();
    }

    @Test
    public void viewIntentOpensItsAddress() {
        assertEquals("https://example.com/shared", start("https://example.com/shared").activeTab.getUrl());
    }

    @Test
    public void scriptAddressesAreRefused() {
        // Only the start page's tab is open.
        TabManager tabs = start("javascript:alert(1)");
        assertEquals(1, tabs.getTabCount());
        assertEquals("operaui://startpage", tabs.activeTab.getUrl());
    }
}
