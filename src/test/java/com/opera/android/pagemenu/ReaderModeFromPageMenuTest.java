package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MenuItem;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.PageMenuController;
import com.opera.android.bar.OmniBarButton;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.UrlMangler;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.DeepLinkRouter;
import unnamed.TypedValue3;

/** A secure (https) page's page menu offers reader mode; its row opens the page's reader mode address in the tab. */
@RunWith(RobolectricTestRunner.class)
public class ReaderModeFromPageMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    @Test
    public void readerModeRowOfASecurePageOpensItsReaderMode() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/article");
        shadowOf(Looper.getMainLooper()).idle();

        OmniBoxController omnibox = activity.omniBar.controller;
        OmniButtonView button = activity.findViewById(R.id.omnibox_right_button);
        button.setTargetState(new TypedValue3(omnibox.buttonManager.buttons.get(OmniBarButton.Type.PAGE_MENU),
                OmniBoxController.HIGHLIGHTED));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PageMenuController menu = activity.pageMenu;
        MenuItem readerMode = menu.getActiveMenu().menu.findItem(R.id.page_menu_reader_mode);
        assertTrue(readerMode.isEnabled());

        menu.onMenuItemClick(readerMode);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.getUrl(), BrowserUtils.isReaderModeUrl(tab.getUrl()));
        assertEquals("https://example.com/article", UrlMangler.getExternalUrl(tab.getUrl()));
    }
}
