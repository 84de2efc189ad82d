/*
 * Runs a VPN connection through OpenVPNManager and reports its state to an overlay callback. The
 * constructor either queues a feature-module install chain or marks the module usable in
 * skipVpnSetup, then chains a background StatusUpdater. handleEvent turns a connect request into
 * an OpenVPNConnectionConfiguration and connects, or holds it in pendingConfig until
 * reconnectIfPending subscribes to the status stream and replays it. onStatusChanged records each
 * status, keeps a 15-second ConnectionTimeoutTask armed only while getPriority reports a
 * connecting state, and forwards the change to statusCallback. applyConfig disconnects, running a
 * DisconnectAction at once or handing it to a ConnectionSubscription.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

import com.browser.operb.R;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;
import com.valtavo.network.config.OpenVPNConnectionConfiguration;
import com.valtavo.network.general.entities.OpenVPNConnectionProtocol;
import com.valtavo.network.general.entities.OpenVPNConnectionStatus;
import com.valtavo.network.vpn.connection.BaseOpenVPNManager;
import com.valtavo.network.vpn.connection.OpenVPNManager;

import java.util.ArrayList;

public final class NordVpnController implements OverlayController {

    public final OpenVPNManager vpnManager;

    /**
     * Set true by onStatusChanged on NOT_CONNECTED and false by show; isVisible returns it.
     */
    public boolean userDisconnected;
    /**
     * Must be true, together with skipVpnSetup, before reconnectIfPending subscribes and replays.
     */
    public boolean serviceReady;
    /**
     * True when the native module needs no install. Then handleEvent connects directly and
     * applyConfig disconnects through the manager; while it is false, requests wait in
     * pendingConfig.
     */
    public boolean skipVpnSetup;

    public final Resources resources;
    public Callback<OverlayController> statusCallback;
    public OpenVPNConnectionStatus status;
    public Subscriber2 subscriber;
    public OpenVPNConnectionProtocol protocol;
    /**
     * At most one deferred request; a newer one replaces it.
     */
    public ConnectRequest pendingConfig;
    /**
     * When set, the next onStatusChanged updates state but does not notify statusCallback.
     */
    public boolean skipNextNotify;
    /**
     * The queued 15-second ConnectionTimeoutTask on the main thread, or null. Each path cancels it
     * before posting again or posts only when it is null, so at most one is held.
     */
    public Runnable timeoutTask;


    public static final ArrayList STATUS_ICONS;

    static {
        // One Pair2 per OpenVPNConnectionStatus value, in enum order, each paired with the same
        // R.drawable.icon; it is passed to every configuration built in handleEvent.
        STATUS_ICONS = new ArrayList<>(7);
        OpenVPNConnectionStatus[] statuses = OpenVPNConnectionStatus.values();
        int length = statuses.length;
        for (int idx = 0; idx < length; idx++) {
            STATUS_ICONS.add(new Pair2<>(statuses[idx], R.drawable.icon));
        }
    }

    public NordVpnController(Context context, TaskExecutor taskManager,
                             Callback<OverlayController> callback) {
        // Starts as NOT_CONNECTED, so getPriority begins at 5.
        this.status = OpenVPNConnectionStatus.NOT_CONNECTED;
        this.vpnManager = new OpenVPNManager(context);
        this.resources = context.getResources();
        this.statusCallback = callback;
        NativeLibraryUtils.appContext = context.getApplicationContext();
        // Ask for on-demand module INSTALL if it's not installed yet
        int skipInstall = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? 0
                : NativeLibraryUtils.findNativeLibraryDir(NativeLibraryDefaults.LIBRARY_NAME) != null ? 0 : 1;
        // skipInstall is 0 on Android 10 (Q) and above, or when the native library directory is
        // found. Only below Q with no such directory is it 1, and only then does the install chain
        // run.
        if (skipInstall != 0) {
            FeatureLoadTask controller = new FeatureLoadTask(
                    context.getApplicationContext(),
                    context.getString(R.string.module_feature_nordvpn),
                    NativeLibraryDefaults.LIBRARY_NAME
            );
            // FeatureLoadTask runs through postOnMain, then ModuleStatusListener runs as a
            // background step; buildAndRun(null) starts the chain.
            ChainedTask.ChainBuilder<Void, Void> chain = taskManager.postOnMain(controller);
            Runnable stepInfo = new ModuleStatusListener(this);
            chain.chainTo(taskManager.postOnBackground(stepInfo));
            chain.buildAndRun(null);
        } else {
            this.skipVpnSetup = true;
        }
        // Separate from the module branch: TaskRunnable12 and then StatusUpdater run as a second
        // chain.
        Runnable runnable = new TaskRunnable12(context, 0);
        ChainedTask.ChainBuilder<Void, Void> chain12 = taskManager.postOnMain(runnable);
        chain12.chainTo(taskManager.postOnBackground(new StatusUpdater(this)));
        chain12.buildAndRun(null);
    }

    @Override
    public int getPriority() {
        // The three connecting states share priority 1, which onStatusChanged uses to arm or
        // cancel the timeout. NOT_CONNECTED and any status not listed give 5.
        switch (status) {
            case START:
            case CONNECTING_SERVER_REPLIED:
            case CONNECTING_NO_SERVER_REPLY_YET:
                return 1;
            case NOT_CONNECTED:
                return 5;
            case NO_NETWORK:
                return 3;
            case CONNECTED:
                return 2;
            case AUTH_FAILED:
                return 6;
            default:
                return 5;
        }
    }

    @Override
    public void show() {
        userDisconnected = false;
    }

    @Override
    public boolean isVisible() {
        return userDisconnected;
    }

    @Override
    public void dismiss() {
        // With the callback cleared, later statuses are still recorded but not reported. The
        // subscriber is nulled so a later reconnectIfPending starts a new one.
        this.statusCallback = null;
        Subscriber2 connection = this.subscriber;
        if (connection != null) {
            SubscriptionUtils.dispose(connection);
            this.subscriber = null;
        }
    }

    @Override
    public void addListener(Callback<OverlayController> callback) {
        this.statusCallback = callback;
    }

    @Override
    public boolean handleEvent(ConnectRequest request) {
        // Kinds 0 and 1 are not handled and return false. Kind 2 selects TCP, kind 3 UDP, and any
        // other kind keeps the protocol from an earlier request.
        if (request.kind != 0
                && request.kind != 1) {
            switch (request.kind) {
                case 2:
                    this.protocol = OpenVPNConnectionProtocol.TCP;
                    break;
                case 3:
                    this.protocol = OpenVPNConnectionProtocol.UDP;
                    break;
            }
            if (this.skipVpnSetup) {
                // Cancelling the old timeout before posting a new one restarts the 15-second
                // window for each attempt.
                Runnable possibleTask = this.timeoutTask;
                if (possibleTask != null) {
                    MainThread.removeCallbacks(possibleTask);
                    this.timeoutTask = null;
                }

                // One port chosen by protocol: TCP uses 8443 and UDP uses 1194.
                ArrayList<String> ports = new ArrayList<>(1);
                switch (this.protocol) {
                    case TCP:
                        ports.add("8443");
                        break;
                    case UDP:
                        ports.add("1194");
                        break;
                }
                OpenVPNConnectionConfiguration config = new OpenVPNConnectionConfiguration(
                        this.resources.getString(R.string.vpn_nordvpn_config_name),
                        this.resources.getString(R.string.vpn_nordvpn_config_source),
                        request.username, request.password, request.profile,
                        null, this.protocol, STATUS_ICONS, ports
                );

                if (this.timeoutTask == null) {
                    ConnectionTimeoutTask task = new ConnectionTimeoutTask(this);
                    // postDelayed can fail; the task is stored only when it was queued, so a later
                    // call tries again.
                    boolean posted = MainThread.postDelayed(task, 15000L);
                    if (posted) {
                        this.timeoutTask = task;
                    }
                }

                vpnManager.connect(config);
                return true;
            } else {
                // Module not ready: the request is kept and still reported as handled;
                // reconnectIfPending replays it later.
                this.pendingConfig = request;
                return true;
            }
        }
        return false;
    }

    @Override
    public void applyConfig(DisconnectAction action) {
        // Without a usable module there is no connection to end, so the waiting request is dropped
        // and the action runs at once.
        if (!this.skipVpnSetup) {
            this.pendingConfig = null;
            if (action != null) {
                action.run();
            }
            return;
        }

        Runnable possibleTask = this.timeoutTask;
        if (possibleTask != null) {
            MainThread.removeCallbacks(possibleTask);
            this.timeoutTask = null;
        }
        BaseOpenVPNManager vpnManager = this.vpnManager;
        if (action != null) {
            // Already disconnected: the action runs now. Otherwise a ConnectionSubscription
            // holding the action subscribes to the status stream before disconnect below changes
            // the status.
            if (vpnManager.getCurrentConnection().getConnectionStatus$openvpn_standardRelease()
                    == OpenVPNConnectionStatus.NOT_CONNECTED) {
                action.run();
            } else {
                DisconnectAction capturedAction = action;
                io.reactivex.rxjava3.core.Observable statusStream = vpnManager.getConnectionObservable(false);
                new ConnectionSubscription(statusStream, capturedAction);
            }
        }
        // Disconnect is issued whether or not an action was given.
        vpnManager.disconnect();
    }

    public final void reconnectIfPending() {
        // Both the module and the service must be ready; otherwise nothing is subscribed and
        // pendingConfig stays put.
        if (!this.skipVpnSetup || !this.serviceReady) {
            return;
        }
        // Set before subscribing, so the first status from the new subscription updates status and
        // the timeout without reaching statusCallback.
        this.skipNextNotify = true;

        io.reactivex.rxjava3.core.Observable forReconnect = vpnManager.getConnectionObservable(false);
        io.reactivex.rxjava3.core.Observable threadForReconnect = forReconnect.observeOn(AndroidThreads.mainThread());
        StatusNext nextCallback = new StatusNext(this, 0);
        StatusError errorCallback = new StatusError(this);
        Subscriber2 statusWatcher = new Subscriber2<>(
                nextCallback,
                errorCallback
        );
        threadForReconnect.subscribe(statusWatcher);
        // Kept so that dismiss can dispose it.
        this.subscriber = statusWatcher;

        ConnectRequest connectRequest = this.pendingConfig;
        // Cleared before the replay; skipVpnSetup is true here, so handleEvent connects instead of
        // storing the request again.
        this.pendingConfig = null;
        if (connectRequest != null) {
            this.handleEvent(connectRequest);
        }
    }

    public final void onStatusChanged(OpenVPNConnectionStatus changedStatus) {
        if (changedStatus == OpenVPNConnectionStatus.NOT_CONNECTED) {
            userDisconnected = true;
        }
        // Priority is read before and after the update to see whether the status entered or left
        // the connecting range. Example: NOT_CONNECTED (5) to START (1) arms the timeout if none
        // is pending; START to CONNECTED (2) cancels it; CONNECTING_SERVER_REPLIED to START keeps
        // the existing one.
        boolean oldConnecting = this.getPriority() == 1;
        this.status = changedStatus;
        boolean newConnecting = this.getPriority() == 1;
        if (newConnecting) {
            if (!oldConnecting && this.timeoutTask == null) {
                ConnectionTimeoutTask task = new ConnectionTimeoutTask(this);
                boolean posted = MainThread.postDelayed(task, 15000L);
                if (posted) {
                    this.timeoutTask = task;
                }
            }
        } else {
            Runnable timeout = this.timeoutTask;
            if (timeout != null) {
                MainThread.removeCallbacks(timeout);
                this.timeoutTask = null;
            }
        }

        // Skip the first status delivered after subscribing
        if (this.skipNextNotify) {
            this.skipNextNotify = false;
            return;
        }
        Callback<OverlayController> callback = this.statusCallback;
        if (callback != null) {
            callback.onResult2(this);
        }
    }


    /**
     * When built, subscribes ConnectionNext and NordVpnDisconnectError to the given status stream
     * on the main thread, and holds the disconnect action for those handlers; applyConfig keeps no
     * reference to it.
     */
    public static final class ConnectionSubscription {
        public final Runnable action;
        public final Subscriber2 subscription;

        public ConnectionSubscription(
                io.reactivex.rxjava3.core.Observable publisher,
                DisconnectAction action
        ) {
            this.action = action;
            io.reactivex.rxjava3.core.Observable observable = publisher
                    .observeOn(AndroidThreads.mainThread());
            ConnectionNext onNext = new ConnectionNext(this);
            NordVpnDisconnectError onError = new NordVpnDisconnectError(this);
            Subscriber2 observer = new Subscriber2<>(
                    onNext, onError);
            observable.subscribe(observer);
            this.subscription = observer;
        }
    }
}
