package com.opera.android.bookmarks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppServices;

/**
 * The main menu's bookmarks tile opens the bookmarks page, which lists a saved bookmark; its sort button offers the
 * orders by name, and tapping the bookmark loads it in the active tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BookmarksPageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void bookmarksTileListsABookmarkSortsItByNameAndTappingItOpensIt() {
        BookmarkStorage storage = (BookmarkStorage) AppServices.getBookmarks();
        // The engine stand-in keeps its bookmarks once per process: what earlier tests left goes first.
        storage.deleteItems(new java.util.ArrayList<>(storage.getRoot().getChildren()));
        BookmarkStorage.addBookmark(
                SimpleBookmarkItem.create(-1L, "Example page", "https://example.com/page"), storage.getRoot());
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        find(activity, MainMenuBottomSheetFragment.class).getView().findViewById(R.id.first_tile).performClick();
        ShadowLooper.idleMainLooper();

        View page = find(activity, BookmarksFragment.class).getView();
        page.findViewById(R.id.bookmarks_menu_sort_by).performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        int byName = positionOf(menu, activity.getString(R.string.sort_by_name));
        positionOf(menu, activity.getString(R.string.sort_by_none));
        menu.performItemClick(menu.getAdapter().getView(byName, null, menu), byName, menu.getAdapter().getItemId(byName));
        ShadowLooper.idleMainLooper();

        View row = rowWithText(page, "Example page");
        assertNotNull("the bookmark is listed", row);
        row.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("https://example.com/page", activity.getActiveTab().getUrl());
        controller.destroy();
    }

    /** The list row holding a text view with the text, or null. */
    private static View rowWithText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View row = view;
            while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            return row.getParent() instanceof RecyclerView ? row : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The popup menu's row showing the text. */
    private static int positionOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (texts(list.getAdapter().getView(i, null, list)).contains(text + "\n")) return i;
        }
        throw new AssertionError(text + " is not offered");
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    private static ListView listIn(View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
