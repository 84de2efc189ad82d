package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.bookmarks.BookmarkStorage;
import com.opera.android.bookmarks.SimpleBookmarkItem;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.settings.StatusButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.AppServices;
import unnamed.ClearCategory;
import unnamed.ClearDataFragment;

/** The clear-data page's advanced rows: bookmarks and speed dials, checked and cleared, leave their stores. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataCategoriesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void clearingBookmarksAndSpeedDialsEmptiesBothStores() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        ShadowLooper.idleMainLooper();
        BookmarkStorage bookmarks = (BookmarkStorage) AppServices.getBookmarks();
        FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
        BookmarkStorage.addBookmark(SimpleBookmarkItem.create(-1L, "Kept page", "https://example.com/kept"), bookmarks.getRoot());
        favorites.addFavorite("Dial", "https://example.com/dial");
        ShadowLooper.idleMainLooper();
        assertTrue(bookmarkCount(bookmarks) > 0);
        assertTrue(speedDialCount(favorites) > 0);

        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        find(activity, MainMenuBottomSheetFragment.class).getView().findViewById(R.id.first_item).performClick();
        ShadowLooper.idleMainLooper();
        ClearDataFragment page = find(activity, ClearDataFragment.class);
        assertNotNull(page.getView());

        // The advanced button shows the other rows; the user checks bookmarks and speed dials.
        advancedButton(page).performClick();
        ClearDataFragment.ClearItem bookmarkRow = page.findItem2(ClearCategory.Bookmarks.class);
        ClearDataFragment.ClearItem speedDialRow = page.findItem2(ClearCategory.SpeedDials.class);
        assertEquals(View.VISIBLE, bookmarkRow.button.getVisibility());
        bookmarkRow.button.performClick();
        speedDialRow.button.performClick();
        assertTrue(bookmarkRow.button.isChecked());
        assertTrue(speedDialRow.button.isChecked());

        // Both rows are counted, so the clear button turns on.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(bookmarkRow.checked);
        assertTrue(speedDialRow.checked);
        assertTrue(page.buttons.positiveButton.isEnabled());
        page.buttons.positiveButton.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, bookmarkCount(bookmarks));
        assertEquals(0, speedDialCount(favorites));
        controller.destroy();
    }

    private static int bookmarkCount(BookmarkStorage bookmarks) {
        return bookmarks.getRoot().getChildren().size() + bookmarks.getDesktopFolder().getChildren().size();
    }

    private static int speedDialCount(FavoritesManager favorites) {
        return FavoritesStore.findAllMatches(item -> true, favorites.root).size();
    }

    private static View advancedButton(ClearDataFragment page) {
        for (int i = 0; i < page.container.getChildCount(); i++) {
            View child = page.container.getChildAt(i);
            if (child.getClass() == StatusButton.class) {
                return child;
            }
        }
        throw new AssertionError("no advanced button");
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
