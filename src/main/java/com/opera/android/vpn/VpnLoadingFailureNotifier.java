package com.opera.android.vpn;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.chromium.NetworkTester$NonProxiedTest;

import java.util.ArrayList;

import unnamed.ConnectivityUtils;
import unnamed.VpnNetworkChangeListener;

/**
 * Watches the active tab's page loads while the VPN is on for it. A page that keeps loading while
 * the VPN is still connecting starts a request outside the VPN: when that one gets through, the
 * VPN is taken as unreachable. The failure found is shown on the tab through the failure dialog
 * factory and told to the listeners.
 */
public final class VpnLoadingFailureNotifier {
    /** The failure shown; the UI maps ordinals 1 to 4 to their messages. */
    public enum FailureType {
        None, NoConnection, VpnUnreachable, VpnFailed, UpdateNeeded
    }

    public enum LoadingState {
        Idle, Loading, ConnectingAndStillLoading, VpnUnreachable
    }

    /** Told each time the failure changes. */
    public interface g {
        void onFailureChanged();
    }

    /** The owner of a shown failure UI, which clears currentFailureUi when it goes away. */
    public static final class FailureUiCallback implements VpnFailureDialogs.FailureOwner {
        public final VpnLoadingFailureNotifier notifier;

        public FailureUiCallback(VpnLoadingFailureNotifier notifier) {
            this.notifier = notifier;
        }
    }

    /** Hands the outcome of the request outside the VPN back to the notifier. */
    public static final class NetworkTestListener {
        public final VpnLoadingFailureNotifier owner;

        public NetworkTestListener(VpnLoadingFailureNotifier owner) {
            this.owner = owner;
        }
    }

    /** Notifiers made so far. */
    public static int counter;

    public final VpnController vpn;
    public final TabManager tabs;
    public final VpnFailureDialogFactory dialogFactory;
    public final ArrayList<g> listeners = new ArrayList<>();
    public final Runnable onDone = this::update;
    public LoadingState state = LoadingState.Idle;
    public FailureType failure = FailureType.None;
    /** Whether the device has a network connection. */
    public boolean connected;
    public NetworkTester$NonProxiedTest activeTest;
    public VpnFailureDialogs.FailureDialogOwner currentFailureUi;

    public final VpnController.Observer vpnObserver = new VpnController.Observer() {
        @Override
        public void onVpnStateChanged() {
            update();
        }

        @Override
        public void onVpnSettingsChanged() {
        }
    };

    public final EmptyTabObserver tabObserver = new EmptyTabObserver() {
        @Override
        public void onLoadingChanged(BrowserTab tab, boolean loading, boolean hasLoaded) {
            if (tab == tabs.activeTab) {
                update();
            }
        }

        @Override
        public void onTabSelected(Tab tab) {
            update();
        }
    };

    public VpnLoadingFailureNotifier(VpnController vpn, TabManager tabs, VpnFailureDialogFactory dialogFactory) {
        this.vpn = vpn;
        this.tabs = tabs;
        this.dialogFactory = dialogFactory;
        counter++;
        connected = ConnectivityUtils.isConnected();
        vpn.addObserver(vpnObserver);
        tabs.addTabObserver(tabObserver);
        ConnectivityUtils.register(new VpnNetworkChangeListener(this));
    }

    public final void update() {
        Tab tab = tabs.activeTab;
        boolean vpnOn = tab != null && (tab.isIncognito() ? vpn.state.enabled : vpn.isPlainVpnOn());
        if (!vpnOn || !tab.isLoading()) {
            state = LoadingState.Idle;
        } else if (vpn.getVpnStatus() != 3) {
            state = LoadingState.Loading;
        } else if (state != LoadingState.VpnUnreachable && vpn.connectionWatcher.slowConnection) {
            state = LoadingState.ConnectingAndStillLoading;
            if (activeTest == null) {
                activeTest = new NetworkTester$NonProxiedTest(new NetworkTestListener(this));
            }
        }

        FailureType newFailure = FailureType.None;
        if (state == LoadingState.ConnectingAndStillLoading && !connected) {
            newFailure = FailureType.NoConnection;
        } else if (state == LoadingState.VpnUnreachable) {
            newFailure = FailureType.VpnUnreachable;
        } else if (vpnOn && vpn.getVpnStatus() == 4) {
            newFailure = FailureType.VpnFailed;
        }
        if (newFailure == failure) {
            return;
        }
        failure = newFailure;
        if (currentFailureUi != null) {
            currentFailureUi.cancel();
            currentFailureUi = null;
        }
        // Service mode shows a snackbar, the built-in VPN a sheet.
        if (newFailure != FailureType.None) {
            FailureUiCallback owner = new FailureUiCallback(this);
            currentFailureUi = vpn.isVpnActive()
                    ? dialogFactory.createFailureDialog(newFailure, tab, owner)
                    : dialogFactory.createFailureSheet(newFailure, tab, owner);
        }
        for (g listener : new ArrayList<>(listeners)) {
            listener.onFailureChanged();
        }
    }
}
