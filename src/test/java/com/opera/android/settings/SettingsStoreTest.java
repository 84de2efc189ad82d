package com.opera.android.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A setting written through the app's settings manager is stored by the settings provider and read back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void nightModeStateIsStoredAndTheListenersHearOfIt() {
        // On a device the manifest registers the provider; Robolectric installs it here.
        Robolectric.setupContentProvider(UserSettingsContentProvider.class, "com.browser.operb.usersettings");
        SettingsManager settings = ((OperaApplication) RuntimeEnvironment.getApplication()).getSettingsManager();
        List<String> changed = new ArrayList<>();
        settings.addListener(changed::add);
        for (int state = 1; state <= 4; state++) {
            settings.setNightModeState(state);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(state, settings.getNightModeState());
        }
        assertTrue(changed.toString(), changed.contains("night_mode"));
    }
}
