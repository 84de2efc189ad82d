package com.opera.android.vpn;

/**
 * No-op base so subclasses override only the callbacks they need. onVpnSettingsChanged is final and always
 * ignored.
 */
public abstract class StatsAdapter implements VpnController.Observer {
    @Override
    public final void onVpnSettingsChanged() {
    }

    @Override
    public void onVpnStateChanged() {
    }
}
