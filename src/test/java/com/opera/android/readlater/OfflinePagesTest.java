package com.opera.android.readlater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.PageMenuController;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.UrlMangler;
import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AppServices;
import unnamed.ReadingListFragment;

/** A page saved offline from the page menu is listed on the main menu's offline pages page and opens in a tab. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePagesTest {
    private static final String PAGE = "https://example.com/saved";

    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void pageSavedFromThePageMenuIsListedAndOpensInATab() throws Exception {
        BrowserActivity activity = user.start();
        BrowserTab tab = user.type(PAGE);
        // The page menu hands its clicks to the activity's PageActions.
        new PageMenuController(activity, null, activity.new PageActions(), null, AppServices.getAnalytics(), null)
                .onMenuItemClick(new RoboMenuItem(R.id.page_menu_share_to_reading_list));
        tab.loadUrl("https://example.com/other");
        ShadowLooper.idleMainLooper();

        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        // The wallet (ready here) takes the sixth tile, so the offline pages tile is the fifth.
        user.shown(MainMenuBottomSheetFragment.class).getView().findViewById(R.id.fifth_tile).performClick();
        // The saved pages are stored and read off the main thread.
        View row = await(() -> rowWithText(user.shown(ReadingListFragment.class).getView(), PAGE));
        assertNotNull("the saved page is listed", row);
        row.performClick();
        ShadowLooper.idleMainLooper();

        // The tab opens the page's saved copy.
        String opened = activity.getActiveTab().getUrl();
        assertTrue(opened, UrlMangler.isOffline(opened));
        assertEquals(PAGE, UrlMangler.getExternalUrl(opened));
    }

    private static <T> T await(Supplier<T> found) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            T value = found.get();
            if (value != null) return value;
            Thread.sleep(20);
        }
        return null;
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
}
