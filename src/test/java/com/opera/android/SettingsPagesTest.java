package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.lifecycle.ViewModelProvider;

import com.opera.android.nightmode.NightModeSettingsFragment;
import com.opera.android.settings.SiteSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void settingsPagesAndTheRootPagesViewModelComeFromTheComponentFactory() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        FragmentFactory factory = activity.getSupportFragmentManager().getFragmentFactory();
        assertTrue(factory.instantiate(activity.getClassLoader(), SiteSettingsFragment.class.getName()) instanceof SiteSettingsFragment);
        // The root page's view model, as SettingsNewFragment gets it; its host is what the main menu's Settings button calls.
        unnamed.ProtectionSettingsPresenter model = new ViewModelProvider(activity, activity.getViewModelFactory())
                .get(unnamed.ProtectionSettingsPresenter.class);
        assertSame(activity.getService(unnamed.DnsProvider.class), model.getHost());
    }

    @Test
    public void aRowsCaptionKeepsItsStyleWhenTheRowGivesItAPadding() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        com.opera.android.settings.SettingsListItem plain = new com.opera.android.settings.SettingsListItem(activity,
                Robolectric.buildAttributeSet().addAttribute(com.browser.operb.R.attr.opListItemBCaption, "Row").build());
        com.opera.android.settings.SettingsListItem padded = new com.opera.android.settings.SettingsListItem(activity,
                Robolectric.buildAttributeSet().addAttribute(com.browser.operb.R.attr.opListItemBCaption, "Row")
                        .addAttribute(com.browser.operb.R.attr.opListItemDIconPadding, "4dp").build());
        assertEquals(plain.captionView.getTextSize(), padded.captionView.getTextSize(), 0f);
        assertEquals(plain.captionView.getCurrentTextColor(), padded.captionView.getCurrentTextColor());
    }

    @Test
    public void menuOpensNightModePageWithItsView() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the main menu's night mode item asks its navigator (MenuItemRunnable).
        unnamed.BrowserNavigator navigator = new unnamed.BrowserNavigator(null);
        navigator.activity = activity;
        navigator.openFragment(null, NightModeSettingsFragment.class);
        ShadowLooper.idleMainLooper();
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NightModeSettingsFragment) page = f;
        }
        assertNotNull(page);
        assertNotNull(page.getView());
        controller.destroy(); // night mode's listeners are static: the page and activity leave them
    }

    @Test
    public void mainMenuSettingsOpensTheRootPageWithItsView() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the main menu's Settings action (MainMenuPanelFragment) calls it.
        activity.getService(unnamed.DnsProvider.class).openSettingsNew();
        ShadowLooper.idleMainLooper();
        Fragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof unnamed.SettingsNewFragment) page = f;
        }
        assertNotNull(page);
        assertNotNull(page.getView());
        controller.destroy();
    }
}
