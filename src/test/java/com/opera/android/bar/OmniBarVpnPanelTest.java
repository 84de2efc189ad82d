package com.opera.android.bar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.vpn.VpnController;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DeepLinkRouter;
import unnamed.VpnSettingsFragment;

/**
 * With the VPN on, tapping the omnibar's VPN button in the started browser opens the VPN panel, whose Settings and
 * location buttons open their pages and close the panel; the VPN turned on
 * from the VPN page shows on the omnibar of the page already open.
 */
@RunWith(RobolectricTestRunner.class)
public class OmniBarVpnPanelTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void vpnButtonOpensTheVpnPanel() throws Exception {
        BrowserUser.pushVpnSettings();
        BrowserActivity activity = user.start();
        VpnController vpn = OperaApplication.fromActivity(activity).getVpnManager();
        vpn.stateUpdater.onLoadStateChanged(true);
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("https://example.com/");
        vpn.setVpnEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The omnibar's left button shows the VPN on; a tap opens the VPN panel with its switch on.
        View button = activity.findViewById(R.id.left_state_button);
        assertEquals(ButtonState.Action.VPN_ON, ((ButtonState) ((OmniButtonView) button).targetState.value).action);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        assertTrue(((OperaSwitch) panel.findViewById(R.id.vpn_switch)).isChecked());
        // Its Settings button, tapped by its words, opens the VPN page, and the panel closes.
        BrowserUser.tap(BrowserUser.withText(panel.getWindow().getDecorView(), activity.getString(R.string.settings_title)));
        user.shown(VpnSettingsFragment.class);
        assertFalse(panel.isShowing());
        com.opera.android.GeneralPrefs.getInstance(activity).sharedPreferences.edit()
                .remove("vpn.enabled").remove("vpn.enable_only_in_incognito").commit();
    }

    @Test
    public void thePanelsLocationButtonOpensTheLocationsAndClosesThePanel() throws Exception {
        BrowserUser.pushVpnSettings();
        BrowserActivity activity = user.start();
        user.type("https://example.com/");
        try {
            OperaApplication.fromActivity(activity).getVpnManager().setVpnEnabled(true);
            BrowserUser.tap(activity.findViewById(R.id.left_state_button));
            Dialog panel = ShadowDialog.getLatestDialog();
            BrowserUser.tap(panel.findViewById(R.id.location_button));
            user.shown(com.opera.android.settings.vpn.VpnLocationFragment.class);
            assertFalse(panel.isShowing());
        } finally {
            com.opera.android.GeneralPrefs.getInstance(activity).sharedPreferences.edit()
                    .remove("vpn.enabled").remove("vpn.enable_only_in_incognito").commit();
        }
    }

    @Test
    public void vpnTurnedOnFromTheVpnPageShowsOnTheOpenPagesOmnibar() throws Exception {
        BrowserUser.pushVpnSettings();
        BrowserActivity activity = user.start();
        OperaApplication.fromActivity(activity).getVpnManager().stateUpdater.onLoadStateChanged(true); // as the next remote config load rebuilds the VPN's capabilities
        user.type("https://example.com/");
        OmniButtonView button = activity.findViewById(R.id.left_state_button);
        assertEquals(ButtonState.Action.SECURITY_INFO, ((ButtonState) button.targetState.value).action);
        try {
            BrowserUser.tap(user.openMainMenu().findViewById(R.id.fourth_tile));
            BrowserUser.tap(user.shown(VpnSettingsFragment.class).bigSwitchButton);
            activity.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(ButtonState.Action.VPN_ON, ((ButtonState) button.targetState.value).action);
        } finally {
            com.opera.android.GeneralPrefs.getInstance(activity).sharedPreferences.edit()
                    .remove("vpn.enabled").remove("vpn.enable_only_in_incognito").commit();
        }
    }
}
