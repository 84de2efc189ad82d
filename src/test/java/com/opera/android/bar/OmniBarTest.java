package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;
import com.opera.android.widget.UrlFieldEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeepLinkRouter;

/** The started browser shows its address bar; an address typed in it opens in the active tab. */
@RunWith(RobolectricTestRunner.class)
public class OmniBarTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void typedAddressOpensInTheActiveTab() {
        BrowserActivity activity = user.start();
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        assertSame(activity.omniBar.controller.urlField, field);
        assertTrue(field.isShown());

        BrowserTab tab = activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        shadowOf(Looper.getMainLooper()).idle();
        // As the user types: the field takes focus, the address is typed and the keyboard's Go sent.
        field.requestFocus();
        field.setText("https://example.com/typed");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(tab, activity.getActiveTab());
        assertEquals("https://example.com/typed", tab.getUrl());
    }

    @Test
    public void searchResultsPageShowsTheSearchEngineButtonWhichOpensTheBarForTypedWordsOrAddresses() {
        BrowserActivity activity = user.start();
        user.type("kittens");
        View button = activity.findViewById(R.id.left_state_button);
        assertEquals("Search engine", button.getContentDescription());
        BrowserUser.tap(button);
        assertTrue(activity.omniBar.controller.isEditing());

        // The button shows what the text typed so far would do, an address's or the search engine's.
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        field.setText("example.com");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Web address", button.getContentDescription());
        field.setText("red pandas");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Search engine", button.getContentDescription());
    }
    @Test
    public void dataSavingsTurnedOnFromSettingsShowsOnTheOpenPagesOmnibar() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/");
        OmniButtonView button = activity.findViewById(R.id.left_state_button);
        assertEquals(ButtonState.Action.SECURITY_INFO, ((ButtonState) button.targetState.value).action);
        com.opera.android.settings.SettingsManager settings =
                com.opera.android.OperaApplication.fromContext(activity).getSettingsManager();
        boolean before = settings.getBooleanPref("compression");
        try {
            BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.menu_settings)));
            BrowserUser.tap(user.shown(unnamed.SettingsNewFragment.class).getView().findViewById(R.id.settings_data_savings));
            BrowserUser.tap(user.shown(unnamed.DataSavingsFragment.class).getView().findViewById(R.id.big_switch_button));
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(button.isShown());
            assertEquals(ButtonState.Action.DATA_SAVINGS, ((ButtonState) button.targetState.value).action);
        } finally {
            settings.setIntSetting(before ? 1 : 0, "compression");
        }
    }

    @Test
    public void aSearchTypedOverAPageAndCancelledLeavesThePagesButton() {
        BrowserActivity activity = user.start();
        user.type("https://example.com/");
        OmniButtonView button = activity.findViewById(R.id.left_state_button);
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        field.requestFocus();
        field.setText("kittens");
        // The system back, with the keyboard up, cancels the edit.
        field.onKeyPreIme(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ButtonState.Action.SECURITY_INFO, ((ButtonState) button.targetState.value).action);
    }
}
