package com.opera.android.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.Tab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;

/**
 * The main menu header's History opens the history page, which lists the pages visited in tabs; an entry's
 * Delete takes it off the list (and off history once the page closes), a tap loads one in the active tab. The toolbar's
 * Clear asks first, then empties the list, which the undo bar's Undo fills again.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private static final String FIRST = "https://first.example.com/one";
    private static final String SECOND = "https://second.example.org/two";

    @Test
    public void historyPageListsVisitsDeletesOneAndOpensOne() {
        BrowserActivity activity = user.start();
        user.type(FIRST);
        user.type(SECOND);
        Tab tab = activity.getActiveTab();

        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.profile_tab_history)));
        View page = user.shown(HistoryFragment.class).getView();
        // Windows other tests leave open load typed addresses too: a site visited more than once is listed as a group,
        // which a tap opens.
        for (String site : new String[] {"second.example.org", "first.example.com"}) {
            if (rowWithText(page, site) != null) BrowserUser.tap(rowWithText(page, site));
        }
        assertNotNull("the first visit is listed", rowWithText(page, "first.example.com/one"));
        View second = rowWithText(page, "second.example.org/two");
        int listed = texts(page).split("second.example.org/two\n", -1).length;
        assertNotNull("the second visit is listed", second);

        // The entry's own menu, and its Delete.
        second.findViewById(R.id.history_item_menu).performClick();
        ShadowLooper.idleMainLooper();
        ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        int delete = positionOf(menu, activity.getString(R.string.delete));
        menu.performItemClick(menu.getAdapter().getView(delete, null, menu), delete, menu.getAdapter().getItemId(delete));
        ShadowLooper.idleMainLooper();
        assertTrue("the deleted visit is gone", texts(page).split("second.example.org/two\n", -1).length < listed);

        rowWithText(page, "first.example.com/one").performClick();
        ShadowLooper.idleMainLooper();
        assertSame(tab, activity.getActiveTab());
        assertEquals(FIRST, tab.getUrl());

        // Once the page closes, the deletion is no longer undoable: history holds no visit of it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        List<String> urls = new ArrayList<>();
        for (Object item : new HistoryAdapter(activity, AppServices.getHistory(), null, null).itemsById.values()) {
            urls.add(((HistoryAdapter.HistoryEntryItem) item).url);
        }
        assertTrue(urls.contains(FIRST));
        assertFalse(urls.contains(SECOND));
        // The start page is no visit.
        assertFalse(urls.contains("operaui://startpage"));
    }

    @Test
    public void aTappedVisitShowsTheBrowserWithItLoaded() {
        BrowserActivity activity = user.start();
        user.type(FIRST);
        user.type(SECOND);
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.profile_tab_history)));
        View page = user.shown(HistoryFragment.class).getView();
        // A site visited more than once (other tests' windows) is listed as a group, which a tap opens.
        if (rowWithText(page, "first.example.com") != null) BrowserUser.tap(rowWithText(page, "first.example.com"));

        BrowserUser.tap(rowWithText(page, "first.example.com/one"));

        assertFalse("the browser shows, not the history page",
                activity.getSupportFragmentManager().getFragments().stream().anyMatch(HistoryFragment.class::isInstance));
        assertEquals(FIRST, activity.getActiveTab().getUrl());
    }

    @Test
    public void clearAsksThenEmptiesTheListWhichUndoRefills() {
        BrowserActivity activity = user.start();
        user.type(FIRST);
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.profile_tab_history)));
        HistoryFragment page = user.shown(HistoryFragment.class);

        page.toolbar.getMenu().performIdentifierAction(R.id.history_menu_clear_all, 0);
        ShadowLooper.idleMainLooper();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull("the emptied list says so", BrowserUser.withText(page.getView(), activity.getString(R.string.history_empty)));

        BrowserUser.tap(BrowserUser.withText(activity.getWindow().getDecorView(), activity.getString(R.string.undo)));
        // A site visited more than once (other tests' windows) is listed as a group.
        assertTrue("undo brings the visit back", rowWithText(page.getView(), "first.example.com/one") != null
                || rowWithText(page.getView(), "first.example.com") != null);
    }

    @Test
    public void selectAllWithAGroupRowSelectsVisitsOnlyAndClosingClearsThem() {
        BrowserActivity activity = user.start();
        user.type(FIRST);
        user.type("https://first.example.com/again");
        user.type("https://third.example.net/three");
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.profile_tab_history)));
        HistoryFragment page = user.shown(HistoryFragment.class);
        assertNotNull("the site visited twice is a group row", rowWithText(page.getView(), "first.example.com"));

        // A long press on the group row starts the selection with its visits.
        assertTrue(rowWithText(page.getView(), "first.example.com").performLongClick());
        ShadowLooper.idleMainLooper();
        page.pendingBinding.getMenu().performIdentifierAction(R.id.menu_item_select_all, 0);
        ShadowLooper.idleMainLooper();
        for (Long id : page.selectionController.selection.ids) {
            assertNotNull("only visits are selected", page.adapter.itemsById.get(id));
        }

        activity.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue("closing the page clears the selection", page.selectionController.selection.ids.isEmpty());
    }

    /** The list row holding a text view with the text, or null. */
    private static View rowWithText(View view, String text) {
        if (view instanceof RecyclerView) {
            // A screen tall enough for every row: the engine stand-in's history keeps the visits of earlier tests.
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, 1080, 40000);
        }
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
}
