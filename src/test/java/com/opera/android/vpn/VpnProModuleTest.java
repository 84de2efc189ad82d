package com.opera.android.vpn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import unnamed.RemoteConfigType;

/**
 * VPN Pro: its module loads (the build ships it), so the VPN runs on the module's VPN service; the
 * VPN page's Pro enabling reaches the subscription check, where billing answers unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class VpnProModuleTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void proRunsOnTheModulesServiceAndStaysOffUnpaid() throws Exception {
        new unnamed.GateKeeper(true);
        boolean[] taken = new boolean[1];
        VpnSettingsStore.getInstance(RuntimeEnvironment.getApplication()).update(RemoteConfigType.VPN_SETTINGS, 1,
                new PushedContentHandler.BytesStream(new byte[] {0, 0, 0, 0, 0, 1}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        VpnController vpn = OperaApplication.fromActivity(activity).getVpnManager();
        vpn.stateUpdater.onLoadStateChanged(true);
        assertTrue(vpn.vpnModule.module instanceof NordVpnProFactoryImpl);
        assertTrue(vpn.service instanceof NordVpnManager);

        // The VPN page asked to turn VPN Pro on.
        Bundle args = new Bundle();
        args.putBoolean("EXTRA_ENABLE_VPN_PRO_ON_START", true);
        unnamed.BrowserNavigator navigator = new unnamed.BrowserNavigator(null);
        navigator.activity = activity;
        navigator.openFragment(args, unnamed.VpnSettingsFragment.class);
        ShadowLooper.idleMainLooper();
        assertFalse(vpn.isVpnActive());
        controller.destroy();
    }
}
