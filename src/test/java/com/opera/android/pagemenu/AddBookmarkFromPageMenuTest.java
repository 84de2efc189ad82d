package com.opera.android.pagemenu;

import static org.junit.Assert.assertTrue;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.bookmarks.BookmarkStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AddBookmarkFragment;
import unnamed.AppServices;
import unnamed.BookmarkItem;
import unnamed.UrlProvider2;

/** The page menu's "Add to bookmarks" opens the add-bookmark dialog for the page; Save keeps it among the bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class AddBookmarkFromPageMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void addToBookmarksThenSaveKeepsThePage() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/kept");
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        user.pick(activity.getString(R.string.share_to_bookmarks));
        BrowserUser.tap(user.shown(AddBookmarkFragment.class).footerBinding.saveButton);
        boolean kept = false;
        for (BookmarkItem item : ((BookmarkStorage) AppServices.getBookmarks()).getRoot().getChildren()) {
            kept |= item instanceof UrlProvider2 && "https://example.com/kept".equals(((UrlProvider2) item).getUrl().mUrl);
        }
        assertTrue(kept);
    }
}
