package com.opera.android.bar;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.opera.android.BrowserActivity;
import com.opera.android.FirebaseApps;
import com.opera.android.OperaApplication;
import com.opera.android.PushedContentHandler;
import com.opera.android.bubbleview.BubbleController;
import com.opera.android.vpn.VpnChangeLocationTooltip;
import com.opera.android.vpn.VpnController;
import com.opera.android.vpn.VpnSettingsStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DeepLinkRouter;
import unnamed.RemoteConfigType;

/** When VPN Pro is first enabled, its change-location tooltip shows as a bubble at the omnibar's VPN button. */
@RunWith(RobolectricTestRunner.class)
public class VpnProTooltipBubbleTest {
    @Rule public final FirebaseApps firebaseApps = new FirebaseApps();

    @Test
    public void tooltipBubbleShowsAtTheVpnButton() throws Exception {
        boolean[] taken = new boolean[1];
        VpnSettingsStore.getInstance(RuntimeEnvironment.getApplication()).update(RemoteConfigType.VPN_SETTINGS, 1,
                new PushedContentHandler.BytesStream(new byte[] {0, 0, 0, 0, 0, 1}), result -> taken[0] = true);
        while (!taken[0]) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        VpnController vpn = OperaApplication.fromActivity(activity).getVpnManager();
        vpn.stateUpdater.onLoadStateChanged(true);
        activity.openNewTab(false, null, false, DeepLinkRouter.Typed);
        activity.getActiveTab().loadUrl("https://example.com/");
        vpn.setVpnEnabled(true);
        shadowOf(Looper.getMainLooper()).idle();

        // As the VPN settings page tells its listener when VPN Pro is first enabled.
        activity.vpnProTooltip.get().notifyEnabled();
        shadowOf(Looper.getMainLooper()).idle();
        BubbleController bubble = activity.uiController.bubbleSlot.shownRequest.second;
        assertTrue(bubble instanceof VpnChangeLocationTooltip);
        assertSame(activity.omniBar.getVpnButton(), bubble.anchor);
        assertTrue(bubble.bubble.isShown());
    }
}
