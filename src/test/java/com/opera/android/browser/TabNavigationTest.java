package com.opera.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.widget.UrlFieldEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.DeepLinkRouter;

/** A tab's navigation: typed addresses, the system back, the page menu's navigation row and load progress. */
@RunWith(RobolectricTestRunner.class)
public class TabNavigationTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    private BrowserActivity start(Intent intent) {
        started = Robolectric.buildActivity(BrowserActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return started.get();
    }

    private static void type(BrowserActivity activity, String text) {
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void typedAddressIsFixedUpAndSystemBackGoesBack() {
        BrowserActivity activity = start(new Intent());
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/one");
        ShadowLooper.idleMainLooper();
        List<Long> progress = followProgress(activity);
        type(activity, "example.net/three");
        assertEquals("http://example.net/three", tab.getUrl());
        // The load's progress reached the tab's observers, up to its end.
        assertEquals(Long.valueOf(100), progress.get(progress.size() - 1));

        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/one", tab.getUrl());
    }

    /** A private tab (from the app's new private tab shortcut) keeps the address typed in it. */
    @Test
    public void addressTypedInAPrivateTabOpensInIt() {
        BrowserActivity activity = start(new Intent("com.opera.android.action.NEW_PRIVATE_TAB")
                .setClass(RuntimeEnvironment.getApplication(), BrowserActivity.class));
        Tab tab = activity.getActiveTab();
        assertTrue(tab.isIncognito());
        type(activity, "https://example.com/private");
        assertEquals(1, activity.getTabManager().getTabCount(true));
        assertEquals(tab, activity.getActiveTab());
        assertEquals("https://example.com/private", tab.getUrl());
    }

    /**
     * The page menu opened from the lower half (here over the bottom bar's menu button, where no
     * button of this build opens it) has the navigation row: back, forward and reload act on the tab.
     */
    @Test
    public void pageMenusNavigationRowGoesBackForwardAndReloads() {
        BrowserActivity activity = start(new Intent());
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/one");
        ShadowLooper.idleMainLooper();
        tab.loadUrl("https://example.com/two");
        ShadowLooper.idleMainLooper();
        tap(activity, R.id.back_button);
        assertEquals("https://example.com/one", tab.getUrl());
        tap(activity, R.id.forward_button);
        assertEquals("https://example.com/two", tab.getUrl());
        List<Long> progress = followProgress(activity);
        tap(activity, R.id.reload_button);
        assertEquals("https://example.com/two", tab.getUrl());
        assertEquals(Long.valueOf(100), progress.get(progress.size() - 1));
    }

    /** The load progress the active tab's observers hear. */
    private static List<Long> followProgress(BrowserActivity activity) {
        List<Long> progress = new ArrayList<>();
        activity.getTabManager().addTabObserver(new EmptyTabObserver() {
            @Override
            public void onProgressChanged(BrowserTab changed, long value) {
                progress.add(value);
            }
        });
        return progress;
    }

    private static void tap(BrowserActivity activity, int button) {
        activity.getPageMenu().show(activity.bottomNavigation.menuButton);
        ShadowLooper.idleMainLooper();
        View row = (View) activity.pageMenu.getActiveMenu().popup.popup.getListView().getParent();
        row.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(!activity.pageMenu.isShowing());
    }
}
