package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.browser.BrowserTab;
import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

import java.util.ArrayList;
import java.util.List;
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

/** The main window's bottom navigation bar (its buttons show their words): back and forward in the tab, the tab switcher and the main menu. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationBarTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    private BrowserActivity start() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        return started.get();
    }

    @Test
    public void backAndForwardButtonsStepThroughTheTabsHistory() {
        BrowserActivity activity = start();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/one");
        ShadowLooper.idleMainLooper();
        tab.loadUrl("https://example.com/two");
        ShadowLooper.idleMainLooper();
        assertTrue(activity.bottomNavigation.isShown());
        // The bar drawn: its buttons write their words (the words drawn are kept).
        List<String> words = new ArrayList<>();
        activity.bottomNavigation.draw(new Canvas(Bitmap.createBitmap(activity.bottomNavigation.getWidth(),
                activity.bottomNavigation.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                words.add(text);
            }
        });
        for (int word : new int[] {R.string.tooltip_general_header_back_button, R.string.bottom_navigation_forward,
                R.string.bottom_navigation_home, R.string.bottom_navigation_menu}) {
            assertTrue(words + " has " + activity.getString(word), words.contains(activity.getString(word)));
        }

        activity.findViewById(R.id.bottom_navigation_bar_back_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/one", tab.getUrl());
        activity.findViewById(R.id.navigation_forward_button).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("https://example.com/two", tab.getUrl());
    }

    @Test
    public void tabsButtonOpensTheSwitcherAndMenuButtonTheMainMenu() {
        BrowserActivity activity = start();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        ShadowLooper.idleMainLooper();
        View tabs = activity.findViewById(R.id.bottom_navigation_bar_tab_count_button);
        // The start page's tab and the new one.
        assertEquals("2", tabs.getContentDescription());
        tabs.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.getTabGalleryController().container.getVisibility());

        activity.onBackPressed();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, activity.getTabGalleryController().container.getVisibility());
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        boolean shown = false;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown |= f instanceof MainMenuBottomSheetFragment;
        }
        assertTrue(shown);
    }
}
