package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.history.HistoryAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import unnamed.AppServices;
import unnamed.ClearDataFragment;

/** The main menu's clear-data row opens the clear-data page, whose clear button empties history. */
@RunWith(RobolectricTestRunner.class)
public class ClearDataTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    private static final String PAGE = "https://example.com/cleared";

    @Test
    public void clearingBrowsingDataFromTheMainMenuEmptiesHistory() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.openUrl(PAGE);
        ShadowLooper.idleMainLooper();
        assertEquals(1, countInHistory(activity));

        activity.toolbarActions.openMainMenu(activity.getWindow().getDecorView());
        ShadowLooper.idleMainLooper();
        find(activity, MainMenuBottomSheetFragment.class).getView().findViewById(R.id.first_item).performClick();
        ShadowLooper.idleMainLooper();
        ClearDataFragment page = find(activity, ClearDataFragment.class);
        assertNotNull(page.getView());
        ClearDataFragment.ClearItem history = page.findItem2(unnamed.ClearCategory.BrowsingHistory.class);
        assertTrue(history.button.isChecked());

        // The clear button turns on once the checked rows are counted.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(page.buttons.positiveButton.isEnabled());
        page.buttons.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, countInHistory(activity));
        controller.destroy();
    }

    /** The visits of the page that the history page lists. */
    private static int countInHistory(BrowserActivity activity) {
        int count = 0;
        for (Object item : new HistoryAdapter(activity, AppServices.getHistory(), null, null).itemsById.values()) {
            if (((HistoryAdapter.HistoryEntryItem) item).url.equals(PAGE)) {
                count++;
            }
        }
        return count;
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
