package com.opera.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.browser.operb.R;
import com.opera.android.vpn.VpnController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.VpnPrefsHelper;
import unnamed.VpnSettingsFragment;

/** VPN Pro: its module's service; with it on, the VPN page (the main menu's VPN tile) tells the change-location tooltip that VPN Pro is first enabled. */
@RunWith(RobolectricTestRunner.class)
public class VpnProEnabledTest {
    @Rule public final BrowserUser user = new BrowserUser();

    /** VPN Pro needs the app store on the device and server VPN settings allowing the VPN (bit 1). */
    private VpnController startWithVpnPro() throws InterruptedException {
        // The app makes its gate (open where the store is) as the application starts, before a test can put the store on
        // the device: made here as the app makes it there.
        new unnamed.GateKeeper(true);
        VpnController vpn = OperaApplication.fromActivity(user.start()).getVpnManager();
        BrowserUser.pushVpnSettings();
        vpn.stateUpdater.onLoadStateChanged(true); // as the next remote config load rebuilds the VPN's capabilities
        assertTrue(vpn.isVpnProAvailable());
        return vpn;
    }

    @Test
    public void vpnPageTellsTheTooltipWhenVpnProIsFirstEnabled() throws Exception {
        VpnController vpn = startWithVpnPro();
        BrowserActivity activity = user.activity;
        user.type("https://example.com/");
        vpn.setVpnEnabled(true);
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.fourth_tile));
        VpnSettingsFragment page = user.shown(VpnSettingsFragment.class);
        assertSame(activity.vpnProTooltip.get(), page.vpnPrefsHelper.listener);
        assertTrue(GeneralPrefs.getInstance(activity).prefs.getBoolean(VpnPrefsHelper.PREF_KEY.key, false));
        // The bubble itself shows over the omnibar's VPN button once the page is back on top; the main menu sheet,
        // which stays under the VPN page and does not close on back, covers it (reported).
    }

    /** VPN Pro's module loads (the build ships it), so the VPN runs on its service; the VPN page's switch reaches the subscription check, where billing answers unpaid. */
    @Test
    public void proRunsOnTheModulesServiceAndStaysOffUnpaid() throws Exception {
        VpnController vpn = startWithVpnPro();
        assertTrue(vpn.vpnModule.module instanceof com.opera.android.vpn.NordVpnProFactoryImpl);
        assertTrue(vpn.service instanceof com.opera.android.vpn.NordVpnManager);
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.fourth_tile));
        BrowserUser.tap(user.shown(VpnSettingsFragment.class).bigSwitchButton);
        assertFalse(vpn.isVpnActive());
    }
}
