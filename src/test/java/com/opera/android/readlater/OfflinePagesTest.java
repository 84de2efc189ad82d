package com.opera.android.readlater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.browser.UrlMangler;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.ReadingListEditDialog;
import unnamed.ReadingListFragment;

/**
 * The page menu's save offline row writes the page into the offline pages folder; the main menu's offline pages page
 * lists it, its row menu copies the address and a tap opens the saved copy in a tab.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflinePagesTest {
    private static final String PAGE = "https://example.com/saved";

    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void pageSavedFromThePageMenuIsListedCopiedAndOpensInATab() throws Exception {
        BrowserActivity activity = user.start();
        saveFromThePageMenu(activity);
        File folder = new File(OperaApplication.fromActivity(activity).getSettingsManager().getOfflinePagesLocation(false).getPath());
        // The engine writes the page's MHTML into the folder; no failure is reported.
        assertEquals(1, folder.list((dir, name) -> name.endsWith(".mhtml")).length);
        assertNull(ShadowToast.getTextOfLatestToast());
        user.type("https://example.com/other");

        // The wallet (ready here) takes the sixth tile, so the offline pages tile is the fifth.
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.fifth_tile));
        View row = listedRow();
        assertNotNull("the saved page is listed", row);
        BrowserUser.tap(row.findViewById(R.id.item_menu));
        user.pick(activity.getString(R.string.ctx_menu_copy_link_address));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(PAGE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        BrowserUser.tap(row);
        // The tab opens the page's saved copy.
        String opened = activity.getActiveTab().getUrl();
        assertTrue(opened, UrlMangler.isOffline(opened));
        assertEquals(PAGE, UrlMangler.getExternalUrl(opened));
    }

    @Test
    public void toolbarSelectPicksASavedPageThatEditRenames() throws Exception {
        BrowserActivity activity = user.start();
        saveFromThePageMenu(activity);
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.fifth_tile));
        View row = listedRow();
        user.draw();

        // The toolbar's Select (offered while pages are listed) starts selection; the row's tap selects it: all are.
        ((androidx.appcompat.widget.Toolbar) user.shown(ReadingListFragment.class).getView().findViewById(R.id.toolbar)).showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(activity.getString(R.string.select_button));
        BrowserUser.tap(row);
        user.draw();
        assertEquals(activity.getString(R.string.selected_all), ((TextView) activity.findViewById(R.id.action_bar_title)).getText().toString());
        ((androidx.appcompat.widget.ActionMenuView) activity.findViewById(R.id.menu_item_new_tab).getParent()).showOverflowMenu();
        ShadowLooper.idleMainLooper();
        user.pick(activity.getString(R.string.edit_button));
        View editor = user.shown(ReadingListEditDialog.class).getView();
        ((TextView) editor.findViewById(R.id.title)).setText("Saved for later");
        BrowserUser.tap(editor.findViewById(R.id.positive_button));
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        user.draw();
        assertNotNull("the page is listed under its new title",
                BrowserUser.withText(user.shown(ReadingListFragment.class).getView(), "Saved for later"));
    }

    /** On the page, the address bar's right button is the page menu's; its save offline row is tapped. */
    private void saveFromThePageMenu(BrowserActivity activity) {
        user.type(PAGE);
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.draw();
        user.pick(activity.getString(R.string.share_to_reading_list));
    }

    /** The saved page's row: the saved pages are stored and read off the main thread. */
    private View listedRow() throws InterruptedException {
        View row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            row = BrowserUser.withText(user.shown(ReadingListFragment.class).getView(), PAGE);
        }
        return row;
    }
}
