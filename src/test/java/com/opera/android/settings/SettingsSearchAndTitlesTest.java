package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.custom_views.OperaTextInputEditText;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.RequestKey;
import unnamed.SearchPageState;
import unnamed.SectionDiffCallback;
import unnamed.SettingsSearchFragment;

/** The settings root page from the main menu: its rows' titles and its search. */
@RunWith(RobolectricTestRunner.class)
public class SettingsSearchAndTitlesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private ActivityController<BrowserActivity> controller;
    private BrowserActivity activity;

    /** Opens the root page as the main menu's Settings button does. */
    private Fragment openSettings() {
        controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        activity = controller.get();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        return topPage();
    }

    private Fragment topPage() {
        java.util.List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }

    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    @After
    public void tearDown() {
        if (controller != null) controller.destroy();
    }

    @Test
    public void theRootPagesRowsShowTheirTitles() {
        String shown = texts(openSettings().getView());
        for (String title : new String[] {"Block ads|", "Block trackers|", "Data savings|", "Night mode|", "Personal data|",
                "Appearance|", "Start page|", "Browser|", "Search|", "Privacy and security|", "File storage|", "Help and feedback|"}) {
            assertTrue(title + " in " + shown, shown.contains(title));
        }
        // A row's state is its status line, under the title.
        assertTrue(shown, shown.contains("Data savings|Data savings is off|"));
    }

    @Test
    public void typingNightModeInTheSearchFindsTheNightModeEntry() throws Exception {
        openSettings().getView().findViewById(R.id.search_settings).performClick();
        ShadowLooper.idleMainLooper();
        SettingsSearchFragment search = (SettingsSearchFragment) topPage();
        ((OperaTextInputEditText) search.searchBinding.view).setText("night MODE");
        // The query is matched on the task runner's pool, and the results posted back.
        SettingsSearchFragment.SearchResultsAdapter adapter = (SettingsSearchFragment.SearchResultsAdapter) search.adapter.getValue();
        long deadline = System.currentTimeMillis() + 10000;
        while (adapter.state.items.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, adapter.state.items.size());
        RequestKey found = adapter.state.items.get(0);
        assertEquals("Night mode", found.tag);
        assertEquals("Settings", found.group);
        assertEquals(R.drawable.ic_material_night_mode_off, found.priority);
    }

    /** A result whose title changed between two lists is the same row with new content, so it is rebound. */
    @Test
    public void aResultWithANewTitleIsTheSameRowWithChangedContent() {
        SettingsSearchFragment.SearchResultsAdapter adapter = new SettingsSearchFragment().new SearchResultsAdapter();
        RequestKey before = new RequestKey(7, "Night mode", "Settings", 0, true);
        RequestKey after = new RequestKey(7, "Dark mode", "Settings", 0, true);
        SectionDiffCallback diff = new SectionDiffCallback(java.util.List.of(before), 0,
                new SearchPageState("mode", java.util.List.of(after), false), 0, adapter.state);
        assertTrue(diff.areItemsTheSame(0, 0));
        assertFalse(diff.areContentsTheSame(0, 0));
    }
}
