package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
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

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.DeepLinkRouter;
import unnamed.TypedValue3;

/** The first page a tab opens offers "Open in app" in the page menu when an app handles its links; the row opens it there. */
@RunWith(RobolectricTestRunner.class)
public class OpenInAppFromPageMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    @Test
    public void firstPageOpensInTheAppThatHandlesIt() throws Exception {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        // A video app installed on the device takes the video site's links.
        ComponentName player = new ComponentName("com.example.video", "com.example.video.PlayerActivity");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        filter.addDataAuthority("video.example", null);
        packages.addIntentFilterForActivity(player, filter);

        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://video.example/watch/1");
        // The app is looked up off the main thread once the navigation finishes.
        for (int i = 0; i < 200 && activity.getExternalAppHandler().getCurrentExternalApp() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        OmniBoxController omnibox = activity.omniBar.controller;
        OmniButtonView button = activity.findViewById(R.id.omnibox_right_button);
        button.setTargetState(new TypedValue3(omnibox.buttonManager.buttons.get(OmniBarButton.Type.PAGE_MENU),
                OmniBoxController.HIGHLIGHTED));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PageMenuController menu = activity.pageMenu;
        MenuItem openInApp = menu.getActiveMenu().menu.findItem(R.id.page_menu_open_in_app);
        assertTrue(openInApp.isVisible());
        menu.onMenuItemClick(openInApp);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://video.example/watch/1", started.getDataString());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
    }
}
