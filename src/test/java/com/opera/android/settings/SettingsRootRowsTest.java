package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings root page's rows, tapped as a user does, each open their page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRootRowsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    private BrowserActivity activity;

    /** Opens the root page as the main menu's Settings does, taps the row and gives the page on top. */
    private Fragment tapRow(int rowId) {
        activity = user.start();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        topPage().getView().findViewById(rowId).performClick();
        ShadowLooper.idleMainLooper();
        return topPage();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    /** The texts shown in a view and its children. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /** The clickable view that shows text (a sheet's option row). */
    private static View clickableWith(View v, String text) {
        if (v.hasOnClickListeners() && texts(v).contains(text + "|")) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = clickableWith(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void searchBoxOpensTheSettingsSearchWithItsViewModel() {
        Fragment page = tapRow(R.id.search_settings);
        assertTrue(page instanceof unnamed.SettingsSearchFragment);
        assertNotNull(((unnamed.SettingsSearchFragment) page).getViewModel().results.getValue());
    }

    @Test
    public void searchRowOpensTheSearchPageWhereAnotherEngineBecomesTheDefault() {
        Fragment page = tapRow(R.id.settings_search);
        assertTrue(page instanceof unnamed.SearchSettingsFragment);
        assertTrue(texts(page.getView()).contains("Google|"));
        page.getView().findViewById(R.id.settings_default_search_engine).performClick();
        ShadowLooper.idleMainLooper();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        clickableWith(sheet.getWindow().getDecorView(), "Bing").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Bing", OperaApplication.fromContext(activity).itemStore.getState().getTitle());
        assertTrue(texts(page.getView().findViewById(R.id.settings_default_search_engine)).contains("Bing|"));
    }

    @Test
    public void engineTheSearchPagePicksSearchesTheWordsTypedNext() {
        Fragment page = tapRow(R.id.settings_search);
        BrowserUser.tap(page.getView().findViewById(R.id.settings_default_search_engine));
        BrowserUser.tap(BrowserUser.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "DuckDuckGo"));
        // Back from the search page and the settings to the browser, whose address bar takes the words.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("https://duckduckgo.com/?q=red+pandas", user.type("red pandas").getUrl());
    }

    @Test
    public void searchPagesBookmarksAndSpeedDialsSwitchTurnsBothSuggestionsOffAndOn() {
        Fragment page = tapRow(R.id.settings_search);
        android.widget.Checkable favorites = page.getView().findViewById(R.id.setting_suggest_bookmarks_speed_dials);
        SettingsManager settings = OperaApplication.fromContext(activity).getSettingsManager();
        // Show suggested speed dials leaves it on (it wrote the speed dials key, which switched it off for good).
        BrowserUser.tap(page.getView().findViewById(R.id.setting_enable_suggested_speed_dials));
        assertTrue(favorites.isChecked());
        BrowserUser.tap((View) favorites);
        assertFalse(settings.getBooleanPref("enable_suggestion_provider_speeddials"));
        BrowserUser.tap((View) favorites);
        assertTrue(favorites.isChecked() && settings.getBooleanPref("enable_suggestion_provider_bookmarks"));
    }

    @Test
    public void startPageRowOpensTheStartPageSettingsWhoseSwitchStoresItsSetting() {
        Fragment page = tapRow(R.id.settings_start_page);
        assertTrue(page instanceof unnamed.StartPageSettingsFragment);
        SettingsManager settings = OperaApplication.fromContext(activity).getSettingsManager();
        boolean before = settings.getBooleanPref("start_page.suggested_sites");
        page.getView().findViewById(R.id.settings_suggested_sites).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(!before, settings.getBooleanPref("start_page.suggested_sites"));
    }

    @Test
    public void dataSavingsRowOpensThePageWhoseSwitchTurnsItOnWithItsImageQualityRow() {
        Fragment page = tapRow(R.id.settings_data_savings);
        page.getView().findViewById(R.id.big_switch_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(OperaApplication.fromContext(activity).getSettingsManager().getBooleanPref("compression"));
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("Data savings is on|") && shown.contains("Data saved|")
                && shown.contains("Image quality|High|"));
    }

    @Test
    public void fileStorageRowOpensThePageWhoseFolderRowsShowTheirWords() {
        Fragment page = tapRow(R.id.settings_file_storage);
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("Download folder|") && shown.contains("Saved pages folder|"));
    }

    @Test
    public void personalDataRowOpensThePersonalDataPage() {
        Fragment page = tapRow(R.id.settings_personal_data);
        assertTrue(page instanceof unnamed.PersonalDataSettingsFragment);
        assertTrue(texts(page.getView()).contains("Personal data|"));
        assertFalse(page.isDetached());
    }

    @Test
    public void vpnRowOpensTheVpnSettings() throws Exception {
        BrowserUser.pushVpnSettings();
        activity = user.start();
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.menu_settings)));
        user.draw();
        BrowserUser.tap(user.shown(unnamed.SettingsNewFragment.class).getBinding().settingsVpn);
        assertTrue(topPage() instanceof unnamed.VpnSettingsFragment);
        assertTrue(topPage().getView().isShown());
    }
}
