package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.browser.operb.R;
import com.opera.android.BrowserUser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main menu header's share button shares the active tab's page (the activity takes its ShareEvent); so does the
 * page menu's Share row, whose switch and share rows show their words.
 */
@RunWith(RobolectricTestRunner.class)
public class MainMenuShareTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void shareButtonSharesTheActivePage() {
        user.start();
        user.type("https://example.com/shared");
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.second_button));

        Intent chooser = shadowOf(user.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/shared", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageMenuShareRowShowsItsWordAndSharesThePage() {
        user.start();
        user.type("https://example.com/menu-shared");
        BrowserUser.tap(user.activity.findViewById(R.id.omnibox_right_button));
        android.widget.ListAdapter rows = user.activity.pageMenu.getActiveMenu().popup.popup.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each titled row shows its title, also the Share row and the switch rows (their own layouts).
            java.util.ArrayList<android.view.View> words = new java.util.ArrayList<>();
            rows.getView(i, null, null).findViewsWithText(words, String.valueOf(rows.getItem(i)), android.view.View.FIND_VIEWS_WITH_TEXT);
            assertEquals(String.valueOf(rows.getItem(i)), String.valueOf(rows.getItem(i)).isEmpty(), words.isEmpty());
        }
        user.pick("Share");

        Intent send = shadowOf(user.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://example.com/menu-shared", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The page menu heads its Add to rows with Add to: Share is offered once, as the Share row. */
    @Test
    public void pageMenuHeadsItsAddToRowsAddTo() {
        user.start();
        user.type("https://example.com/menu-added");
        BrowserUser.tap(user.activity.findViewById(R.id.omnibox_right_button));
        android.widget.ListAdapter rows = user.activity.pageMenu.getActiveMenu().popup.popup.getListView().getAdapter();
        java.util.List<String> words = new java.util.ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) words.add(String.valueOf(rows.getItem(i)));
        assertEquals(words.toString(), "Add to", words.get(words.indexOf("Add to Speed Dial") - 1));
        assertEquals(words.toString(), 1, java.util.Collections.frequency(words, "Share"));
    }
}
