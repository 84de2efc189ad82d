package com.opera.android;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentFactory;

import com.opera.android.nightmode.NightModeSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
