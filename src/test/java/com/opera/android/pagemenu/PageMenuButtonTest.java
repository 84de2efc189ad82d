package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The address bar's page menu button shows the page menu; find in page searches the active tab. */
@RunWith(RobolectricTestRunner.class)
public class PageMenuButtonTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** On a page, the address bar's right button is the page menu's. */
    private BrowserActivity tapPageMenuButton() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/page");
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        return activity;
    }

    @Test
    public void pageMenuButtonTapShowsThePageMenu() {
        assertTrue(tapPageMenuButton().pageMenu.isShowing());
    }

    @Test
    public void findRowThenTypedTextReachesTheActiveTab() {
        BrowserActivity activity = tapPageMenuButton();
        user.pick(activity.getString(R.string.menu_find_in_page));
        activity.omniBar.getFindInPage().findField.setText("needle");
        assertEquals("needle", ((BrowserTab) activity.getActiveTab()).getSecurityInfo().query);
    }
}
