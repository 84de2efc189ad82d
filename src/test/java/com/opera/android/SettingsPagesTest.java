package com.opera.android;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import com.opera.android.nightmode.NightModeSettingsFragment;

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
    public void activitysFragmentFactoryBuildsPagesThatNeedDependencies() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        // What showFragment asks for a requested class; neither page has a no-argument constructor.
        FragmentFactory factory = activity.getSupportFragmentManager().getFragmentFactory();
        ClassLoader loader = activity.getClassLoader();
        assertTrue(factory.instantiate(loader, NightModeSettingsFragment.class.getName()) instanceof NightModeSettingsFragment);
        assertTrue(factory.instantiate(loader, unnamed.VpnSettingsFragment.class.getName()) instanceof unnamed.VpnSettingsFragment);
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
}
