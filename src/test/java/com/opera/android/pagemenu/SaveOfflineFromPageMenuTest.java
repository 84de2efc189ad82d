package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.PageMenuController;
import com.opera.android.browser.BrowserTab;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppServices;
import unnamed.DeepLinkRouter;

/** The page menu's save offline row saves the active page into the offline pages folder. */
@RunWith(RobolectricTestRunner.class)
public class SaveOfflineFromPageMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void saveOfflineWritesIntoTheOfflinePagesFolder() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/page");
        shadowOf(Looper.getMainLooper()).idle();

        // The page menu hands its clicks to the activity's PageActions.
        PageMenuController menu = new PageMenuController(activity, null, activity.new PageActions(), null,
                AppServices.getAnalytics(), null);
        assertTrue(menu.onMenuItemClick(new RoboMenuItem(R.id.page_menu_share_to_reading_list)));
        shadowOf(Looper.getMainLooper()).idle();

        OperaApplication app = OperaApplication.fromActivity(activity);
        File folder = new File(app.getSettingsManager().getOfflinePagesLocation(false).getPath());
        assertTrue(folder.isDirectory());
        // The engine writes the page's MHTML into the folder; no failure is reported.
        assertEquals(1, folder.list((dir, name) -> name.endsWith(".mhtml")).length);
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
