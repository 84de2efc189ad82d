/*
 * Factory entry points, marked @Keep so code shrinking keeps them. They create the VPN overlay
 * controller and the VPN state service, and perform one-time setup of the IKEv2 VPN library. init
 * reports through its return value whether the native library could be loaded.
 */
package com.opera.android.vpn;

import android.content.Context;

import androidx.annotation.Keep;

import com.browser.operb.R;
import com.opera.api.Callback;

import ikev2.network.sdk.network.vpn.BaseIKEv2VPNManager;
import ikev2.network.sdk.notification.NotificationChannelManager;

import java.util.Map;

import unnamed.LocationCache;
import unnamed.NordVpnController;
import unnamed.OverlayController;
import unnamed.TaskExecutor;
import unnamed.ValueProvider;

@Keep
public class NordVpnProFactoryImpl {
    @Keep
    public OverlayController createManager(Context context, TaskExecutor danglingTaskRunner,
                                              int vpnProvider,
                                              Callback<OverlayController> onReady) {
        // Provider values 2 and 3 get NordVpnController, which also receives the task executor.
        // Any other value gets the generic controller, which is not given the executor.
        if (vpnProvider != 2 && vpnProvider != 3) {
            return new unnamed.VpnController(context, onReady);
        }
        return new NordVpnController(context, danglingTaskRunner, onReady);
    }

    @Keep
    public VpnService2 createStateBuilder(
            Context context,
            VpnService2.VpnStateListener listener,
            ValueProvider<Map<String, String>> analyticsDataProvider,
            LocationCache locationCache) {
        // Always builds a new NordVpnManager, whichever provider is configured.
        return new NordVpnManager(context, listener, analyticsDataProvider, locationCache);
    }

    @Keep
    public boolean init(Context context) {
        // Library initialization runs before channel creation. If the native library fails to
        // load, the channel is never created and false is returned.
        try {
            // Initialize nord vpn library
            BaseIKEv2VPNManager.initialize(context);

            // Create the notification channel used by the VPN
            NotificationChannelManager.INSTANCE.createNotificationChannelIfNeeded(context,
                    context.getString(R.string.vpn_nordvpn_notification_channel_name),
                    context.getString(R.string.vpn_nordvpn_notification_channel_desc));
            // Only UnsatisfiedLinkError is caught. Any other error or exception from
            // initialization or channel creation propagates to the caller.
            return true;
        } catch (UnsatisfiedLinkError ex) {
            // The native VPN library could not be loaded.
            return false;
        }
    }
}
