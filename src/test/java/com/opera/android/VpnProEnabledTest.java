package com.opera.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.vpn.VpnSettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RemoteConfigType;
import unnamed.VpnPrefsHelper;
import unnamed.VpnSettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class VpnProEnabledTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void vpnSettingsTellTheTooltipWhenVpnProIsFirstEnabled() throws Exception {
        // VPN Pro needs the gate the app opens where the app store is, and server VPN settings allowing the VPN (bit 1).
        new unnamed.GateKeeper(true);
        boolean[] taken = new boolean[1];
        VpnSettingsStore.getInstance(RuntimeEnvironment.getApplication()).update(RemoteConfigType.VPN_SETTINGS, 1,
                new PushedContentHandler.BytesStream(new byte[] {0, 0, 0, 0, 0, 1}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        com.opera.android.vpn.VpnController vpn = OperaApplication.fromActivity(activity).getVpnManager();
        vpn.stateUpdater.onLoadStateChanged(true); // as a remote config load rebuilds the VPN's capabilities
        assertTrue(vpn.isVpnProAvailable());

        // The VPN page as the activity's fragment factory builds it; its resume (once billing is ready) tells the
        // listener. (Its layout does not inflate here yet, so the page is resumed without its view.)
        VpnSettingsFragment page = (VpnSettingsFragment) activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), VpnSettingsFragment.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        page.onResume();
        assertSame(activity.vpnProTooltip.get(), page.vpnPrefsHelper.listener);
        assertTrue(GeneralPrefs.getInstance(activity).prefs.getBoolean(VpnPrefsHelper.PREF_KEY.key, false));
    }
}
