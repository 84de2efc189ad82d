package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** The settings root's appearance row opens the appearance page, whose picks become the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class AppearancePageTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void appearanceRowOpensThePageWhoseThemeAccentAndSwitchAreStored() {
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        SettingsManager settings = OperaApplication.fromContext(activity).getSettingsManager();
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        topPage(activity).getView().findViewById(R.id.settings_appearance).performClick();
        ShadowLooper.idleMainLooper();
        Fragment page = topPage(activity);
        assertTrue(page instanceof unnamed.ThemeSettingsFragment);
        View view = page.getView();

        // The themes, the stored one (follow system by default) checked.
        RecyclerView themes = view.findViewById(R.id.appearance_themes);
        assertEquals(3, themes.getChildCount());
        CheckedTextView dark = (CheckedTextView) themes.getChildAt(1);
        assertEquals("Dark", dark.getText().toString());
        assertTrue(((CheckedTextView) themes.getChildAt(2)).isChecked());
        dark.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SettingsManager.Theme.DARK.ordinal(), settings.getIntPref("app_theme"));
        assertTrue(((CheckedTextView) row(themes, 1)).isChecked());
        assertFalse(((CheckedTextView) row(themes, 2)).isChecked());

        // One swatch per accent colour; a tapped one is stored and shown selected.
        RecyclerView colors = view.findViewById(R.id.appearance_accent_colors);
        assertEquals(SettingsManager.AccentColor.values().length, colors.getChildCount());
        colors.getChildAt(SettingsManager.AccentColor.GREEN.ordinal()).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(SettingsManager.AccentColor.GREEN.ordinal(), settings.getIntPref("app_theme_accent"));
        assertTrue(row(colors, SettingsManager.AccentColor.GREEN.ordinal()).isSelected());
        assertFalse(row(colors, SettingsManager.AccentColor.BLUE.ordinal()).isSelected());

        // The switch darkens websites in the dark theme.
        OperaSwitch darken = view.findViewById(R.id.appearance_darken_websites);
        assertEquals("Darken websites", darken.caption.getText().toString());
        assertFalse(darken.isChecked());
        darken.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(settings.getBooleanPref("darken_websites_dark_theme"));
        controller.destroy();
    }

    /** The list's row now bound at position (a changed row is bound to a new view). */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Fragment topPage(BrowserActivity activity) {
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        return pages.get(pages.size() - 1);
    }
}
