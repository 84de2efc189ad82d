package com.opera.android.suggestion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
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

    /**
     * A finger dragged down the list from a row and lifted below its rows is no tap: the suggestions stay. A tap
     * there closes them.
     */
    @Test
    public void aDragOnTheListLiftedBelowItsRowsKeepsTheSuggestions() {
        BrowserActivity activity = user.start();
        activity.openUrl("https://wombat.example.com/");
        ShadowLooper.idleMainLooper();
        UrlFieldEditText field = activity.findViewById(R.id.url_field);
        field.requestFocus();
        field.setText("womb");
        ShadowLooper.idleMainLooper();
        user.draw();
        View container = activity.findViewById(R.id.suggestions_container);
        FadingRecyclerView list = container.findViewById(R.id.suggestion_list_main);
        View first = list.getChildAt(0);
        float x = first.getLeft() + first.getWidth() / 2f;
        float below = list.getChildAt(list.getChildCount() - 1).getBottom() + first.getHeight();

        touch(list, MotionEvent.ACTION_DOWN, x, first.getTop() + first.getHeight() / 2f);
        touch(list, MotionEvent.ACTION_MOVE, x, below);
        touch(list, MotionEvent.ACTION_UP, x, below);
        ShadowLooper.idleMainLooper();

        assertTrue(activity.omniBar.controller.isEditing());
        assertEquals(View.VISIBLE, container.getVisibility());

        touch(list, MotionEvent.ACTION_DOWN, x, below);
        touch(list, MotionEvent.ACTION_UP, x, below);
        ShadowLooper.idleMainLooper();
        assertFalse(activity.omniBar.controller.isEditing());
    }

    /** Closed suggestions stop following the suggested sites: the list no longer holds on to them. */
    @Test
    public void closedSuggestionsStopFollowingTheSuggestedSites() {
        BrowserActivity activity = user.start();
        user.type("https://emu.example.com/");

        assertFalse(activity.omniBar.controller.isEditing());
        assertFalse(activity.getSuggestedSitesManager().dataSource.sites.hasObservers());
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
