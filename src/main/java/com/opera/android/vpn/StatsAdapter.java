package com.opera.android.vpn;

/**
 * No-op base so subclasses override only the callbacks they need. onVpnFailed is final and always
 * ignored.
 */
public abstract class StatsAdapter implements VpnController.StateObserver {
    @Override
    public final void onVpnFailed() {
    }

    @Override
    public void onStateChanged() {
    }
}
