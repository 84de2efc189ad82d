/*
 * Drives an IKEv2 VPN connection as an OverlayController. The constructor subscribes to the
 * manager's connection status on the main thread. onStatusChanged records each status, updates
 * reconnectPending and calls the listener for each status after the first. handleEvent starts a
 * connection from the request's credentials, applyConfig disconnects and runs an action once
 * disconnected, and dismiss stops listening.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.browser.operb.R;
import com.opera.api.Callback;

import ikev2.network.sdk.config.IKEv2ConnectionConfiguration;
import ikev2.network.sdk.entities.IKEv2ConnectionStatus;
import ikev2.network.sdk.network.vpn.BaseIKEv2VPNManager;
import ikev2.network.sdk.network.vpn.IKEv2VPNManager;

import java.util.ArrayList;

public final class VpnController implements OverlayController {
    public final IKEv2VPNManager vpnManager;
    public Callback<OverlayController> listener;
    public boolean initializing;

    /**
     * Set by a disconnect or a missing VPN permission, and cleared by a connection or by show();
     * isVisible reports it.
     */
    public boolean reconnectPending;
    /**
     * Until the first status arrives this reads DISCONNECTED, so getPriority returns 5.
     */
    public IKEv2ConnectionStatus status = IKEv2ConnectionStatus.DISCONNECTED;
    public Subscriber2 subscription;

    /**
     * Every status maps to the same drawable, and the list is passed into each connection
     * configuration.
     */
    public static final ArrayList STATUS_ICONS =
            new ArrayList<Pair2<IKEv2ConnectionStatus, Integer>>(5);
    public final Resources resources;

    static {
        STATUS_ICONS.add(new Pair2<>(
                IKEv2ConnectionStatus.CONNECTING, R.drawable.icon));
        STATUS_ICONS.add(new Pair2<>(
                IKEv2ConnectionStatus.CONNECTED, R.drawable.icon));
        STATUS_ICONS.add(new Pair2<>(
                IKEv2ConnectionStatus.DISCONNECTED, R.drawable.icon));
        STATUS_ICONS.add(new Pair2<>(
                IKEv2ConnectionStatus.NO_NETWORK, R.drawable.icon));
        STATUS_ICONS.add(new Pair2<>(
                IKEv2ConnectionStatus.UNAUTHORIZED, R.drawable.icon));
    }

    public VpnController(Context context, Callback<OverlayController> listener) {
        this.vpnManager = new IKEv2VPNManager(context);
        this.resources = context.getResources();

        this.listener = listener;
        // Makes onStatusChanged treat the subscription's first emission as the initial state
        // rather than as a change.
        this.initializing = true;
        io.reactivex.rxjava3.core.Observable operation = this.vpnManager.getConnectionObservable(true)
                .observeOn(AndroidThreads.mainThread());
        Subscriber2 subscriber = new Subscriber2<>(new StatusConsumer(this, 0), new ErrorHandler2(this));
        operation.subscribe(subscriber);
        // Kept so that dismiss can dispose it.
        this.subscription = subscriber;
    }

    @Override
    public final int getPriority() {
        // A status not listed here, such as DISCONNECTED, falls to the default of 5.
        switch (status) {

            case CONNECTED: return 2;

            case CONNECTING: return 1;

            case NO_NETWORK: return 3;

            case UNAUTHORIZED: return 6;

            case VPN_PERMISSION_NOT_GRANTED: return 0;

            default: return 5;
        }
    }

    @Override
    public final void show() {
        this.reconnectPending = false;
    }

    @Override
    public final boolean isVisible() {
        return this.reconnectPending;
    }

    @Override
    public final void dismiss() {
        // Clearing the listener and disposing the subscription stop notifications; the null check
        // makes a second dismiss do nothing.
        this.listener = null;

        if (this.subscription != null) {
            DisposableHelper.dispose(this.subscription);
            this.subscription = null;
        }
    }

    @Override
    public final void addListener(Callback<OverlayController> listener) {
        this.listener = listener;
    }

    @Override
    public final boolean handleEvent(ConnectRequest event) {
        // Events of any other type are left unhandled, with false.
        if (event.type != 1) return false;

        // The configuration name and source come from string resources; the user name, password
        // and server come from the event.
        IKEv2ConnectionConfiguration configuration = new IKEv2ConnectionConfiguration(
                resources.getString(R.string.vpn_nordvpn_config_name),
                resources.getString(R.string.vpn_nordvpn_config_source),
                event.username,
                event.password,
                event.server,
                "com.opera.android",
                STATUS_ICONS
        );

        this.vpnManager.connect(configuration);

        return true;
    }

    public final void onStatusChanged(IKEv2ConnectionStatus status) {
        switch (status) {
            case CONNECTED:
                reconnectPending = false;
                break;

            case VPN_PERMISSION_NOT_GRANTED:
            case DISCONNECTED:
                // These two statuses set reconnectPending, CONNECTED clears it, and any other
                // status leaves it as it was.
                reconnectPending = true;
                break;

            default: break;
        }
        this.status = status;
        // The first status update only records the state.
        if (this.initializing) {
            // Example: if the first emission is DISCONNECTED, reconnectPending becomes true and
            // the status is stored, but the listener is not called. A later CONNECTED clears the
            // flag and calls onResult2(this).
            this.initializing = false;
            return;
        }

        if (this.listener != null) {
            this.listener.onResult2(this);
        }
    }

    /**
     * Subscribes to connection updates and holds the action to run once
     * the connection has been closed.
     */
    public static final class DisconnectWaiter {
        public final Runnable onDisconnected;
        public final Subscriber2 subscription;

        public DisconnectWaiter(io.reactivex.rxjava3.core.Observable observable, DisconnectAction actor) {
            this.onDisconnected = actor;
            io.reactivex.rxjava3.core.Observable operator = observable
                    .observeOn(AndroidThreads.mainThread());
            Subscriber2 subscriber = new Subscriber2<>(new DisconnectConsumer(this), new DisconnectErrorHandler(this));
            operator.subscribe(subscriber);
            this.subscription = subscriber;
        }
    }

    @Override
    public final void applyConfig(DisconnectAction actor) {
        BaseIKEv2VPNManager m = this.vpnManager;
        if (actor != null) {
            // If already disconnected, the action runs at once, before disconnect() is called.
            if (m.getCurrentConnection().getConnectionStatus() == IKEv2ConnectionStatus.DISCONNECTED) {
                actor.run();
            } else {
                // Otherwise a waiter subscribes to status updates before disconnect() is called,
                // so it is already listening when the disconnect starts.
                new DisconnectWaiter(m.getConnectionObservable(true), actor);
            }
        }
        // disconnect() runs in every case, including when actor is null.
        m.disconnect();
    }
}
