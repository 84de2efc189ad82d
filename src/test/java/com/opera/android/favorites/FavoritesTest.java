package com.opera.android.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.browser.BrowserTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppServices;

/** A page added to Speed Dial from its page menu is among the favorites and shows on the start page. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private static final String PAGE = "https://example.com/dialled";

    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void pageAddedFromThePageMenuShowsOnTheStartPage() {
        BrowserActivity activity = user.start();
        user.type(PAGE);
        BrowserUser.tap(activity.findViewById(R.id.omnibox_right_button));
        user.pick(activity.getString(R.string.share_to_speed_dial));
        FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
        assertEquals(1, FavoritesStore.findAllMatches(item -> PAGE.equals(item.getUrl()), favorites.root).size());

        // Back on the start page, its tile is there.
        BrowserUser.tap(activity.findViewById(R.id.bottom_navigation_bar_back_button));
        assertNotNull(tile(((BrowserTab) activity.getActiveTab()).nativePage.getView()));
        user.draw();
    }

    /** A change the engine reports on a speed dial leaves it readable and editable. */
    @Test
    public void aSpeedDialKeepsItsTitleAfterAChangeIsReported() {
        user.start();
        FavoritesManager favorites = (FavoritesManager) AppServices.getFavorites();
        long id = favorites.addFavorite("Changed", "https://changed.example/");
        FavoritesBridge.onChanged(id, 0, 0);
        FavoriteItem dial = favorites.root.getChildById(id);
        assertEquals("Changed", dial.getTitle());
        assertEquals(id, dial.getId());
        favorites.removeFavorite(dial);
    }

    private static View tile(View view) {
        if (view instanceof FavoriteGridItem && ((FavoriteGridItem) view).item != null && PAGE.equals(((FavoriteGridItem) view).item.getUrl())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = tile(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
