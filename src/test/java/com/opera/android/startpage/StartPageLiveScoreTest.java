package com.opera.android.startpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start page's live score card: it is shown while live scores are on, and its menu hides
 * them; with no address for the live scores it offers no view more.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPageLiveScoreTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    /** The live score card (the widget whose title reads the text), or null. */
    private static View card(View view, String title) {
        if (view instanceof ViewGroup && view.findViewById(R.id.bubble_container) != null
                && view.findViewById(R.id.title) instanceof TextView
                && title.contentEquals(((TextView) view.findViewById(R.id.title)).getText())) {
            View menu = view.findViewById(R.id.menu);
            if (menu != null) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) return found;
            }
        }
        return null;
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

    @Test
    public void theLiveScoreCardIsShownAndItsMenuHidesLiveScores() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((BrowserTab) activity.getActiveTab()).nativePage.getView();
        String title = activity.getString(R.string.live_scores);
        View card = card(page, title);
        assertNotNull(card);

        card.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = listIn(shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView());
        String hide = activity.getString(R.string.live_score_menu_hide_title);
        int position = -1;
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            String texts = texts(menu.getAdapter().getView(i, null, menu));
            offered.append(texts);
            if (texts.contains(hide + "\n")) position = i;
        }
        assertTrue(offered.toString(), position >= 0);
        // No address of the live scores is known, so neither the menu nor the card offers view more.
        assertFalse(offered.toString().contains(activity.getString(R.string.live_score_menu_view_more_title)));
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) card.findViewById(R.id.items)).getAdapter().getItemCount());
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, menu.getAdapter().getItemId(position));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(OperaApplication.fromContext(activity).getSettingsManager().getBooleanPref("live_scores_enabled"));
        assertFalse(OperaApplication.fromContext(activity).getLiveScore().permissionChecker.isEnabled());
    }
}
