package com.opera.android.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.custom_views.FadingRecyclerView;
import com.opera.android.widget.UrlFieldEditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SuggestionListAdapter;

/**
 * Pages visited before are suggested under the address bar as their address is typed (history is
 * the engine stand-in's, shared by the tests of a run: these addresses are this test's own).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressBarSuggestionsTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void typedTextListsTheVisitedPagesItMatches() {
        BrowserActivity activity = user.start();
        activity.openUrl("https://quokka.example.com/");
        ShadowLooper.idleMainLooper();
        activity.openUrl("https://www.quokkas.example.org/news");
        ShadowLooper.idleMainLooper();
        activity.openUrl("https://other.example.net/");
        ShadowLooper.idleMainLooper();

        // The start page's address bar is not editing until the user taps its field.
        assertFalse(activity.omniBar.controller.isEditing());
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        field.requestFocus();
        field.setText("quok");
        ShadowLooper.idleMainLooper();

        View container = activity.findViewById(R.id.suggestions_container);
        assertEquals(View.VISIBLE, container.getVisibility());
        FadingRecyclerView list = container.findViewById(R.id.suggestion_list_main);
        List<String> urls = new ArrayList<>();
        for (Object item : ((SuggestionListAdapter) list.getAdapter()).items) {
            // Beside the matches, the list offers to copy the current page's address (type 14).
            if (item instanceof SuggestionListAdapter.SuggestionEntryItem
                    && ((SuggestionListAdapter.SuggestionEntryItem) item).suggestion.type != 14) {
                urls.add(((SuggestionListAdapter.SuggestionEntryItem) item).suggestion.url);
            }
        }
        assertEquals(List.of("https://quokka.example.com/", "https://www.quokkas.example.org/news"), urls);

        // The list's last row offers to customize the suggestions: the search settings.
        BrowserUser.tap(BrowserUser.withText(container, "Customize"));
        user.shown(unnamed.SearchSettingsFragment.class);
    }
}
