package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.opera.android.vpn.VpnPremiumChangeLocationTooltip;
import com.opera.android.vpn.VpnSettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
        activity.openNewTab(false, null, false, unnamed.DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("https://example.com/");
        vpn.setVpnEnabled(true);

        // The VPN page as the activity's fragment factory builds it; its resume (once billing is ready) tells the
        // listener.
        VpnSettingsFragment page = (VpnSettingsFragment) activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), VpnSettingsFragment.class.getName());
        shadowOf(Looper.getMainLooper()).idle();
        page.onResume();
        assertSame(activity.vpnProTooltip.get(), page.vpnPrefsHelper.listener);
        assertTrue(GeneralPrefs.getInstance(activity).prefs.getBoolean(VpnPrefsHelper.PREF_KEY.key, false));
        // The tooltip's bubble shows over the window, on the omnibar's VPN button.
        shadowOf(Looper.getMainLooper()).idle();
        com.opera.android.ui.BubbleSlot slot = activity.getUiController().bubbleSlot;
        assertSame(activity.vpnProTooltip.get(), ((VpnPremiumChangeLocationTooltip.TooltipRef) slot.shownRequest.first).outer);
        assertTrue(slot.shownRequest.second.bubble.isShown());
    }

    @Test
    public void navigatorOpensVpnPageWithItsViewShowingTheStatus() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        BrowserActivity activity = controller.get();
        // As the main menu's VPN item asks its navigator (MainMenuCommandRunnable type 0).
        unnamed.BrowserNavigator navigator = new unnamed.BrowserNavigator(null);
        navigator.activity = activity;
        navigator.openFragment(null, VpnSettingsFragment.class);
        ShadowLooper.idleMainLooper();
        VpnSettingsFragment page = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VpnSettingsFragment) page = (VpnSettingsFragment) f;
        }
        assertNotNull(page);
        assertTrue(page.isResumed() && page.getView().isShown());
        // The VPN is off: its status shows as disabled.
        assertEquals(activity.getString(com.browser.operb.R.string.vpn_state_disabled),
                page.bigSwitchButton.getContentDescription().toString());
        controller.destroy();
    }
}
