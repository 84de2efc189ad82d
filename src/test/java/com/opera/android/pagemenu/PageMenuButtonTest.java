package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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

import unnamed.DeepLinkRouter;
import unnamed.TypedValue3;

/** The omnibar's page menu button shows the page menu; find in page searches the active tab. */
@RunWith(RobolectricTestRunner.class)
public class PageMenuButtonTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();
    private ActivityController<BrowserActivity> started;

    /** The menu's rows (switches) follow the activity's theme: ended so later tests' night mode misses them. */
    @After
    public void finish() {
        started.pause().stop().destroy();
    }

    private BrowserActivity startWithPage() {
        started = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = started.get();
        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        tab.loadUrl("https://example.com/page");
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The omnibar's button slot showing the page menu button, as the resolver's PAGE_ACTION puts it there. */
    private BrowserActivity tapPageMenuButton() {
        BrowserActivity activity = startWithPage();
        OmniBoxController controller = activity.omniBar.controller;
        OmniButtonView button = activity.findViewById(R.id.omnibox_right_button);
        button.setTargetState(new TypedValue3(controller.buttonManager.buttons.get(OmniBarButton.Type.PAGE_MENU),
                OmniBoxController.HIGHLIGHTED));
        assertSame(button, activity.omniBar.getPageMenuButton());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void pageMenuButtonTapShowsThePageMenu() {
        assertTrue(tapPageMenuButton().pageMenu.isShowing());
    }

    @Test
    public void findRowThenTypedTextReachesTheActiveTab() {
        BrowserActivity activity = tapPageMenuButton();
        PageMenuController menu = activity.pageMenu;
        assertTrue(menu.onMenuItemClick(menu.getActiveMenu().menu.findItem(R.id.page_menu_find_in_page)));
        shadowOf(Looper.getMainLooper()).idle();
        activity.omniBar.getFindInPage().findField.setText("needle");
        assertEquals("needle", ((BrowserTab) activity.getActiveTab()).getSecurityInfo().query);
    }
}
