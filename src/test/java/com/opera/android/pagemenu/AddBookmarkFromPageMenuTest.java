package com.opera.android.pagemenu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.PageMenuController;
import com.opera.android.bar.OmniBarButton;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.OmniButtonView;
import com.opera.android.bookmarks.BookmarkStorage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.AddBookmarkFragment;
import unnamed.AppServices;
import unnamed.BookmarkItem;
import unnamed.DeepLinkRouter;
import unnamed.TypedValue3;
import unnamed.UrlProvider2;

/** The page menu's "Add to bookmarks" opens the add-bookmark dialog for the page; Save keeps it among the bookmarks. */
@RunWith(RobolectricTestRunner.class)
public class AddBookmarkFromPageMenuTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void addToBookmarksThenSaveKeepsThePage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed).loadUrl("https://example.com/kept");
        shadowOf(Looper.getMainLooper()).idle();
        // The page menu button, as the tablet resolver puts it in the omnibar's right slot (PageMenuButtonTest).
        OmniBoxController omnibox = activity.omniBar.controller;
        OmniButtonView button = activity.findViewById(R.id.omnibox_right_button);
        button.setTargetState(new TypedValue3(omnibox.buttonManager.buttons.get(OmniBarButton.Type.PAGE_MENU),
                OmniBoxController.HIGHLIGHTED));
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PageMenuController menu = activity.pageMenu;
        menu.onMenuItemClick(menu.getActiveMenu().menu.findItem(R.id.page_menu_share_to_bookmarks));
        shadowOf(Looper.getMainLooper()).idle();
        AddBookmarkFragment dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddBookmarkFragment) dialog = (AddBookmarkFragment) f;
        }
        dialog.footerBinding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        boolean kept = false;
        for (BookmarkItem item : ((BookmarkStorage) AppServices.getBookmarks()).getRoot().getChildren()) {
            kept |= item instanceof UrlProvider2 && "https://example.com/kept".equals(((UrlProvider2) item).getUrl().mListener);
        }
        assertTrue(kept);
        controller.destroy();
    }
}
