package com.opera.android.mainmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.bookmarks.BookmarksFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClearDataFragment;
import unnamed.SecureDnsSettingsFragment;
import unnamed.SettingsNewFragment;
import unnamed.SyncSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void menuButtonOpensTheMainMenuWhichDrawsAndItsSyncCardOpensTheSyncPage() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button).performClick();
        ShadowLooper.idleMainLooper();
        MainMenuBottomSheetFragment menu = find(activity, MainMenuBottomSheetFragment.class);
        // The window drawn with the sheet open, as a device does (its toggles draw their shadows).
        View root = activity.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        menu.getView().findViewById(R.id.header_card).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity, SyncSettingsFragment.class).getView());
        controller.destroy();
    }

    @Test
    public void theMainMenuClosesForTheTileItOpensAndForTheSystemBack() {
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.first_tile));
        assertNotNull(user.shown(BookmarksFragment.class).getView());
        assertEquals(0, sheets(activity));
        activity.onBackPressed();
        user.openMainMenu();
        // A second tap on the menu button adds no second sheet.
        BrowserUser.tap(activity.findViewById(R.id.bottom_navigation_bar_bottom_menu_button));
        assertEquals(1, sheets(activity));
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(0, sheets(activity));
        user.draw();
    }

    @Test
    public void theHeaderButtonsAndTheSettingsRowsShowTheirWordsAndTheRowsOpenTheirPages() {
        BrowserActivity activity = user.start();
        View header = user.openMainMenu().findViewById(R.id.header_row);
        user.draw();
        List<String> words = new ArrayList<>();
        header.draw(new Canvas(Bitmap.createBitmap(header.getWidth(), header.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                words.add(text);
            }
        });
        assertTrue(words.toString(), words.containsAll(Arrays.asList(activity.getString(R.string.settings_privacy_security),
                activity.getString(R.string.tooltip_share), activity.getString(R.string.menu_exit))));
        Object[][] rows = {{R.string.clear_data_dialog_title, ClearDataFragment.class}, {R.string.secure_dns, SecureDnsSettingsFragment.class},
                {R.string.settings_option_clear_cache, ClearDataFragment.class}, {R.string.menu_settings, SettingsNewFragment.class}};
        for (Object[] row : rows) {
            BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString((int) row[0])));
            assertNotNull(user.shown((Class<? extends Fragment>) row[1]).getView());
            activity.onBackPressed();
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void blockAdsToggleTurnsAdBlockingOnOnceItsListIsPushed() {
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("pushed-content-versions", 0).edit()
                .putInt(String.valueOf(unnamed.RemoteConfigType.ADBLOCK_EASYLIST.code), 1).commit();
        BrowserActivity activity = user.start();
        com.opera.android.settings.SettingsManager settings = com.opera.android.OperaApplication.fromActivity(activity).getSettingsManager();
        boolean blocking = settings.getAdBlocking();
        try {
            settings.setAdBlocking(false);
            BrowserUser.tap(user.openMainMenu().findViewById(R.id.ad_block_toggle));

            assertTrue(settings.getAdBlocking());
            assertNotNull("the toggle says so", BrowserUser.withText(user.openMainMenu().findViewById(R.id.ad_block_toggle),
                    activity.getString(R.string.turned_on)));
        } finally {
            settings.setAdBlocking(blocking);
        }
    }

    private static int sheets(BrowserActivity activity) {
        int count = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainMenuBottomSheetFragment) count++;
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
