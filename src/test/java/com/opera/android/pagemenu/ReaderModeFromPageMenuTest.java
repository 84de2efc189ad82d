package com.opera.android.pagemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.UrlMangler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A secure (https) page's page menu offers reader mode; its row opens the page's reader mode address in the tab. */
@RunWith(RobolectricTestRunner.class)
public class ReaderModeFromPageMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void readerModeRowOfASecurePageOpensItsReaderMode() {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type("https://example.com/article");
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        assertTrue(activity.pageMenu.getActiveMenu().menu.findItem(R.id.page_menu_reader_mode).isEnabled());
        user.pick(activity.getString(R.string.reader_mode_url_override));
        assertTrue(tab.getUrl(), BrowserUtils.isReaderModeUrl(tab.getUrl()));
        assertEquals("https://example.com/article", UrlMangler.getExternalUrl(tab.getUrl()));
    }

    /** The page in reader mode keeps its own address in the address bar (not the reader mode's internal address). */
    @Test
    public void readerModePageShowsItsAddressInTheAddressBar() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/story");
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.pick(activity.getString(R.string.reader_mode_url_override));
        assertTrue(BrowserUtils.isReaderModeUrl(activity.getActiveTab().getUrl()));
        assertEquals("https://example.com/story", ((TextView) activity.findViewById(R.id.url_field)).getText().toString());
    }
}
