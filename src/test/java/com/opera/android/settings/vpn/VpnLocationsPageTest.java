package com.opera.android.settings.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.BrowserUser;
import com.opera.android.OperaApplication;
import com.opera.android.vpn.VpnController;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.FeedItem;
import unnamed.VpnSettingsFragment;

/** The main menu's VPN tile opens the VPN page (off); its location button lists the VPN's locations; one tapped becomes the VPN's location. */
@RunWith(RobolectricTestRunner.class)
public class VpnLocationsPageTest {
    @Rule public final BrowserUser user = new BrowserUser();

    @Test
    public void locationButtonListsTheLocationsAndOneTappedIsSelected() {
        BrowserActivity activity = user.start();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.fourth_tile));
        VpnSettingsFragment vpn = user.shown(VpnSettingsFragment.class);
        assertTrue(vpn.isResumed() && vpn.getView().isShown());
        // The VPN is off: its status shows as disabled.
        assertEquals(activity.getString(R.string.vpn_state_disabled), vpn.bigSwitchButton.getContentDescription().toString());
        // Its rows show their words.
        assertNotNull(BrowserUser.withText(vpn.getView(), activity.getString(R.string.vpn_only_private_tabs_checkbox)));
        assertNotNull(BrowserUser.withText(vpn.getView(), activity.getString(R.string.vpn_bypass_title)));
        BrowserUser.tap(vpn.getView().findViewById(R.id.location_button));

        VpnLocationFragment page = user.shown(VpnLocationFragment.class);
        List<String> ids = new ArrayList<>();
        for (FeedItem item : page.controller.adapter.freeLocations) {
            ids.add(((LocationItem) item).location.id);
        }
        assertEquals(List.of("eu", "am", "as"), ids);

        page.binding.recycler.measure(1080, 1920);
        page.binding.recycler.layout(0, 0, 1080, 1920);
        int europe = page.controller.adapter.items.indexOf(page.controller.adapter.freeLocations.get(0));
        page.binding.recycler.findViewHolderForAdapterPosition(europe).itemView.findViewById(R.id.content).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("eu", OperaApplication.fromActivity(activity).getVpnManager().getSelectedLocation().id);
    }

    @Test
    public void privateTabsOnlyKeepsTheVpnOnForPrivateTabs() throws Exception {
        BrowserUser.pushVpnSettings();
        BrowserActivity activity = user.start();
        VpnController vpn = OperaApplication.fromActivity(activity).getVpnManager();
        // The settings stored before the start allow the VPN: Settings shows its row, whose switch turns it on.
        BrowserUser.tap(BrowserUser.withText(user.openMainMenu(), activity.getString(R.string.menu_settings)));
        user.draw();
        BrowserUser.tap(user.shown(unnamed.SettingsNewFragment.class).getBinding().settingsVpn.switchView);
        activity.onBackPressed();
        BrowserUser.tap(user.openMainMenu().findViewById(R.id.fourth_tile));
        View page = user.shown(VpnSettingsFragment.class).getView();
        // With the VPN on, ticking "Use VPN in private tabs only" keeps it on, for private tabs.
        BrowserUser.tap(page.findViewById(R.id.vpn_private_only));
        assertTrue(vpn.state.enabled && vpn.state.onlyInIncognito);
        // The preferences outlive the test (GeneralPrefs keeps one instance a run): the VPN's choices are put back.
        com.opera.android.GeneralPrefs.getInstance(activity).sharedPreferences.edit()
                .remove("vpn.enabled").remove("vpn.enable_only_in_incognito").commit();
    }
}
