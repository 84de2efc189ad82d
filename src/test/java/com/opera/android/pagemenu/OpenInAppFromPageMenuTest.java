package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

import unnamed.Permission;
import unnamed.PermissionManager;
import unnamed.PermissionType;

/** The first page a tab opens offers "Open in app" in the page menu when an app handles its links; the row opens it there. */
@RunWith(RobolectricTestRunner.class)
public class OpenInAppFromPageMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void firstPageOpensInTheAppThatHandlesIt() throws Exception {
        BrowserActivity activity = user.start();
        // A video app installed on the device takes the video site's links.
        ComponentName player = installVideoApp(activity);

        user.type("https://video.example/watch/1");
        // The app is looked up off the main thread once the navigation finishes.
        for (int i = 0; i < 200 && activity.getExternalAppHandler().getCurrentExternalApp() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        user.pick(activity.getString(R.string.menu_open_in_app));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://video.example/watch/1", started.getDataString());
        assertEquals(Intent.ACTION_VIEW, started.getAction());
    }

    /**
     * Open in app counts uses per site: from a second page of the site it asks whether to always open the site's
     * links in the app, and Always grants the site (as its site settings page's Open in app switch keeps it).
     */
    @Test
    public void secondUseOnTheSiteAsksAndAlwaysGrantsTheSite() throws Exception {
        BrowserActivity activity = user.start();
        ComponentName player = installVideoApp(activity);
        try {
            for (String page : new String[] {"https://video.example/watch/1", "https://video.example/watch/2"}) {
                user.type(page);
                for (int i = 0; i < 200 && activity.getExternalAppHandler().getCurrentExternalApp() == null; i++) {
                    Thread.sleep(10);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
                user.pick(activity.getString(R.string.menu_open_in_app));
            }
            android.view.View asked = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertNotNull(BrowserUser.withText(asked, "Open links from video.example in this app?"));
            BrowserUser.tap(BrowserUser.withText(asked, "Always"));
            assertEquals(Permission.GRANTED, PermissionManager.instance.getPermission(PermissionType.EXTERNAL_APPS, "https://video.example", false));
        } finally {
            PermissionManager.instance.resetPermission(PermissionType.EXTERNAL_APPS, "https://video.example", false);
        }
    }

    /** A video app installed on the device, taking the video site's links. */
    private static ComponentName installVideoApp(BrowserActivity activity) throws Exception {
        ComponentName player = new ComponentName("com.example.video", "com.example.video.PlayerActivity");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(player);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_BROWSABLE);
        filter.addDataScheme("https");
        filter.addDataAuthority("video.example", null);
        packages.addIntentFilterForActivity(player, filter);
        return player;
    }
}
