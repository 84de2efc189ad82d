package com.opera.android.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.Fragment;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.FragmentRequest;
import com.opera.android.touch.QrScanFragment;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.SyncSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SyncSettingsConnectDeviceTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void syncPageShowsPairingStateAndConnectDeviceOpensTheQrScan() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the main menu's sync entry (NavigationHost.show) asks for the page: by class, through the fragment factory.
        new FragmentRequest(new FragmentRequest.FragmentTarget(null, SyncSettingsFragment.class), null, 2, 4099, null, false,
                Collections.<FragmentRequest.Option>emptyList(), false).show(activity);
        ShadowLooper.idleMainLooper();
        SyncSettingsFragment page = find(activity, SyncSettingsFragment.class);
        // No device is paired: My Flow's switch is off.
        assertFalse(page.myFlowSwitch.isChecked());
        page.getView().findViewById(R.id.connect_device_button).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(find(activity, QrScanFragment.class).getView());
        controller.destroy();
    }

    private static <T extends Fragment> T find(BrowserActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
        }
        throw new AssertionError(cls.getSimpleName() + " is not shown");
    }
}
