/*
 * Bridges to a separately installed VPN feature module that is reached only through reflection.
 * loadModule resolves the module and its context, then runs the queued listeners; createManager
 * and newStateBuilder call the module's factory methods by name. Before the module exists,
 * createManager returns a NoopManager, and DelegatingSession takes session calls. It records the
 * protocol, the latest credentials, the enable flag and a reconnect request, and starts the module
 * install on the first enable. On onInstalled it builds the module's session and replays what it
 * recorded, and from then on it forwards every call.
 */
package com.opera.android.vpn;

import android.content.Context;
import android.util.Pair;

import com.browser.operb.R;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.tasks.Task;
import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConfigResolver;
import unnamed.ConnectRequest;
import unnamed.DisconnectAction;
import unnamed.InstallSuccessListener;
import unnamed.LocationCache;
import unnamed.OverlayController;
import unnamed.ReflectionUtils;
import unnamed.TaskExecutor;
import unnamed.ValueProvider;
import unnamed.VpnLocation;

public final class VpnModule {
    // Run once the module is loaded.
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    /**
     * Null until loadModule succeeds. createManager tests it, and onInstalled passes it to
     * newStateBuilder as the reflective target.
     */
    public Object module;
    public Context context;

    /**
     * Returned while no module is loaded. It never shows, is never visible, handles no event,
     * ignores listeners and reports priority 5.
     */
    public static final class NoopManager implements OverlayController {
        @Override
        public final void dismiss() {
        }

        @Override
        public final int getPriority() {
            return 5;
        }

        @Override
        public final void addListener(Callback<OverlayController> callback) {
        }

        @Override
        public final void show() {
        }

        @Override
        public final boolean isVisible() {
            return false;
        }

        @Override
        public final boolean handleEvent(ConnectRequest request) {
            return false;
        }

        @Override
        public final void applyConfig(DisconnectAction disconnectAction) {
            // The given action is still carried out at once even though nothing is shown; a null
            // action is skipped.
            if (disconnectAction != null) {
                disconnectAction.run();
            }
        }
    }

    public final OverlayController createManager(Context context, TaskExecutor taskExecutor, int i, Callback<OverlayController> callback) {
        Object obj = this.module;
        if (obj == null) {
            return new NoopManager();
        }
        // The method is found by name and parameter types, with Integer.TYPE matching a primitive
        // int parameter, and the int is boxed for the call. A changed signature in the module
        // breaks this lookup at run time, not at compile time.
        return (OverlayController) ReflectionUtils.invokeMethod(obj, "createManager", new Class[]{Context.class, TaskExecutor.class, Integer.TYPE, Callback.class}, context, taskExecutor, Integer.valueOf(i), callback);
    }

    public static VpnService2 newStateBuilder(Object obj, Context context, VpnService2.VpnStateListener vpnStateListener, ValueProvider<Map<String, String>> provider, LocationCache locationCache) {
        // The target is passed in explicitly and must be the loaded module object, as onInstalled
        // passes module right after loadModule succeeds.
        return (VpnService2) ReflectionUtils.invokeMethod(obj, "createStateBuilder", new Class[]{Context.class, VpnService2.VpnStateListener.class, ValueProvider.class, LocationCache.class}, context, vpnStateListener, provider, locationCache);
    }

    // Loads the VPN feature module and keeps its context and factory for reflective calls.
    public final boolean loadModule(Context context) {
        // A null result means the module could not be loaded. Fields and queued listeners are then
        // left untouched, so the listeners wait for a later successful load.
        ConfigResolver.ModuleHolder<Object> load = ConfigResolver.load(context, context.getString(R.string.module_feature_nordvpn), "com.opera.android.vpn.NordVpnProFactoryImpl", null);
        if (load == null) {
            return false;
        }
        this.context = load.context;
        this.module = load.module;
        // The list is copied and cleared before running, so each listener runs once. A listener
        // that queues another during its run does not change the list being iterated, and the new
        // one waits for the next load.
        ArrayList<Runnable> loaded = new ArrayList<>(this.listeners);
        this.listeners.clear();
        for (Runnable listener : loaded) {
            listener.run();
        }
        return true;
    }

    // Forwards to the module's session once it is available; until then, remembers settings.
    public final class DelegatingSession implements VpnService2 {
        public final VpnService2.VpnStateListener builder;
        public final Context context;
        /**
         * Null until onInstalled builds the module session. Every method checks it first and
         * either forwards the call or falls back to the recorded fields.
         */
        public VpnService2 delegate;
        /**
         * Set on the first enable and never cleared, so the install is requested at most once per
         * session.
         */
        public boolean enableRequested;
        public boolean enabled;
        /**
         * Only the latest credentials are kept: each withCredentials call before the module loads
         * overwrites the previous one.
         */
        public PendingRequest pendingRequest;
        public int protocol = 0;
        public final ValueProvider<Map<String, String>> headers;
        public final LocationCache provider;
        /**
         * Set by reconnect before the module loads, and turned into a single reconnect call on the
         * new session.
         */
        public boolean stopRequested;

        public final class PendingRequest {
            public final String host;
            public final String region;
            public final long timestamp;

            public PendingRequest(String str, String str2, long j) {
                this.host = str;
                this.region = str2;
                this.timestamp = j;
            }
        }

        public DelegatingSession(Context context, VpnService2.VpnStateListener sessionListener, ValueProvider<Map<String, String>> headersSupplier, LocationCache locationCache) {
            this.context = context;
            this.builder = sessionListener;
            this.headers = headersSupplier;
            this.provider = locationCache;
        }

        /**
         * The module's install has ended: once the module loads, its session takes over and gets
         * what was asked for meanwhile (protocol, credentials, enabling, a reconnect). A module
         * that does not load leaves this session without one.
         */
        public final void onInstalled() {
            if (!loadModule(context)) {
                return;
            }
            // The delegate is set before the replay, so calls made from now on forward directly.
            // The replay order is protocol, stored credentials, enable, then reconnect. Example:
            // withCredentials, setEnabled(true) and reconnect made before the install lead to
            // withProtocol, withCredentials, setEnabled(true) and reconnect on the new session, in
            // that order.
            VpnService2 session = delegate = newStateBuilder(module, context, builder, headers, provider);
            session.withProtocol(protocol);
            PendingRequest request = pendingRequest;
            if (request != null) {
                pendingRequest = null;
                session.withCredentials(request.timestamp, request.host, request.region);
            }
            // Only a true flag is replayed; setEnabled(false) is never sent from here.
            if (enabled) {
                session.setEnabled(true);
            }
            if (stopRequested) {
                stopRequested = false;
                session.reconnect();
            }
        }

        @Override
        public final void initialize(Context context) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession != null) {
                vpnSession.initialize(context);
            }
        }

        @Override
        public final boolean isEnabled() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return false;
            }
            return vpnSession.isEnabled();
        }

        @Override
        public final VpnService2 setEnabled(boolean z) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession != null) {
                vpnSession.setEnabled(z);
            } else {
                // Recorded even when false, so an enable followed by a disable before the install
                // ends is not replayed as enabled.
                this.enabled = z;
                // The first enable request triggers installation of the feature module.
                if (z && !this.enableRequested) {
                    this.enableRequested = true;
                    Context context = this.context;
                    SplitInstallManager dataSaver = OperaApplication.fromContext(context).getDataSaver();
                    String string = context.getString(R.string.module_feature_nordvpn);
                    // Play Core split install is asked for the module named by the same string
                    // resource that loadModule resolves.
                    Task<Integer> startInstall = dataSaver.startInstall(SplitInstallRequest.newBuilder().addModule(string).build());
                    startInstall.addOnSuccessListener(new InstallSuccessListener(this, dataSaver));
                    // A failed install is met by the load attempt, as after a failed install session.
                    startInstall.addOnFailureListener(e -> onInstalled());
                }
            }
            return this;
        }

        @Override
        public final boolean isConnected() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return false;
            }
            return vpnSession.isConnected();
        }

        @Override
        public final boolean isBusy() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                // Before the module loads, the session counts as busy only while credentials are
                // waiting to be handed over.
                return this.pendingRequest != null;
            } else {
                return vpnSession.isBusy();
            }
        }

        @Override
        public final int getProtocol() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return this.protocol;
            }
            return vpnSession.getProtocol();
        }

        @Override
        public final VpnService2 withProtocol(int i) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                this.protocol = i;
            } else {
                vpnSession.withProtocol(i);
            }
            return this;
        }

        @Override
        public final VpnService2 withCredentials(long j, String str, String str2) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                // PendingRequest takes host, region and timestamp in that order, so the arguments
                // are reordered here and back again in onInstalled.
                this.pendingRequest = new PendingRequest(str, str2, j);
            } else {
                vpnSession.withCredentials(j, str, str2);
            }
            return this;
        }

        @Override
        public final VpnService2 withServer(VpnLocationStore.Subscription subscription, String str) {
            VpnService2 vpnSession = this.delegate;
            // A server choice made before the module loads is dropped, unlike protocol and
            // credentials.
            if (vpnSession != null) {
                vpnSession.withServer(subscription, str);
            }
            return this;
        }

        @Override
        public final Pair<VpnLocationStore.Subscription, String> pickServer(Context context, List<VpnLocationStore.Subscription> list) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return null;
            }
            return vpnSession.pickServer(context, list);
        }

        @Override
        public final String getSelectedLocationId(List<VpnLocation> list) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return null;
            }
            return vpnSession.getSelectedLocationId(list);
        }

        @Override
        public final Set<VpnLocationStore.GeoLocation> getFeatures() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return null;
            }
            return vpnSession.getFeatures();
        }

        @Override
        public final void connect() {
            // Connect, disconnect, refresh and reset do nothing before the module loads; only
            // reconnect is remembered.
            VpnService2 vpnSession = this.delegate;
            if (vpnSession != null) {
                vpnSession.connect();
            }
        }

        @Override
        public final void disconnect() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession != null) {
                vpnSession.disconnect();
            }
        }

        @Override
        public final void reconnect() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                this.stopRequested = true;
            } else {
                vpnSession.reconnect();
            }
        }

        @Override
        public final void refresh() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession != null) {
                vpnSession.refresh();
            }
        }

        @Override
        public final void reset() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession != null) {
                vpnSession.reset();
            }
        }

        @Override
        public final ConnectRequest getStatus() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return null;
            }
            return vpnSession.getStatus();
        }

        @Override
        public final ConnectRequest getServerInfo() {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                return null;
            }
            return vpnSession.getServerInfo();
        }

        @Override
        public final void fetchStatus(Callback<? super ConnectRequest> callback) {
            VpnService2 vpnSession = this.delegate;
            if (vpnSession == null) {
                // The callback is still called right away, with null, so a caller waiting on it
                // gets an answer.
                callback.onResult(null);
            } else {
                vpnSession.fetchStatus(callback);
            }
        }
    }

}
