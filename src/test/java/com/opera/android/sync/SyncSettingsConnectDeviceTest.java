package com.opera.android.sync;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.browser.operb.R;
import com.opera.android.BrowserUser;
import com.opera.android.touch.QrScanFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.SyncSettingsFragment;

/** The main menu's sync card opens the sync page: no device paired, and its connect button opens the QR scan, whose close button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SyncSettingsConnectDeviceTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void syncPageShowsPairingStateAndConnectDeviceOpensTheQrScan() {
        user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.header_card));
        SyncSettingsFragment page = user.shown(SyncSettingsFragment.class);
        // No device is paired: My Flow's switch is off.
        assertFalse(page.myFlowSwitch.isChecked());
        // Its rows show their words: My Flow's switch, and the connect button, tapped by its words.
        assertNotNull(BrowserUser.withText(page.getView(), page.getString(R.string.flow_title)));
        BrowserUser.tap(BrowserUser.withText(page.getView(), page.getString(R.string.connect_device_button)));
        QrScanFragment scan = user.shown(QrScanFragment.class);
        assertNotNull(scan.getView());
        user.draw();
        // Its close button closes the scan, back to the sync page (it threw: no click kind 25).
        BrowserUser.tap(scan.getView().findViewById(com.evlefen.fcm.R.id.close_button));
        assertFalse(scan.isAdded());
        assertTrue(user.shown(SyncSettingsFragment.class).getView().isShown());
    }
}
