/*
 * Holds the browser's VPN state and drives the VPN connection from it. The state is three things:
 * whether the VPN is enabled, whether it works only in incognito, and the chosen server. That
 * state is written to shared preferences and passed on to the VPN session service, to two lazily
 * created overlay managers and to static calls on N. Changes enter through connectTo,
 * setVpnEnabled and setVpnAllowed and all pass into updateState. updateState stores the flags and
 * calls applyState, which works out the derived flags, starts or tears down a connection in
 * applyConnection, then reports the status and notifies observers. Progress comes back through the
 * managers' listeners into updateConnection, and from the service through ConnectionListener.
 */
package com.opera.android.vpn;

import J.N;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.net.VpnService;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.opera.android.BaseOperaActivity;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.chromium.net.NetworkChangeNotifier;

import com.google.android.play.core.common.IntentSenderForResultStarter;

import unnamed.StatusReporter;
import unnamed.NotificationBuilder2;
import unnamed.OverlayController;
import unnamed.PauseController;
import unnamed.ReflectionUtils;
import unnamed.ArrayUtils;
import unnamed.ConsentGate;
import unnamed.ConnectRequest;
import unnamed.LocationCache;
import unnamed.VpnResultCallback;
import unnamed.DisconnectAction;
import unnamed.SettingsListener;
import unnamed.IntModeValue;
import unnamed.VpnCallback;
import unnamed.BaseActivity;
import unnamed.DownloadItem2;
import unnamed.TaskRunnable11;
import unnamed.VpnTimer;
import unnamed.ServiceTag;
import unnamed.ActivityResultCallback;
import unnamed.ActionBarHost;
import unnamed.ConnectivityUtils;
import unnamed.VpnStateCallback;
import unnamed.GateKeeper;
import unnamed.TaskRunner2;
import unnamed.ActivityResults;
import unnamed.StateCallback;
import unnamed.DefaultBrowserChecker;
import unnamed.Dispatcher2;
import unnamed.VpnStateUpdater;
import unnamed.ConnectivityCallback;
import unnamed.DisposeCallback;
import unnamed.TaskExecutor;
import unnamed.DrawableFactory;
import unnamed.TranslationRunnable;
import unnamed.DispatchRunnable8;
import unnamed.ProviderPair;
import unnamed.IntentUtils;
import unnamed.UrlUtils;
import unnamed.AccountManager2;
import unnamed.VpnLocation;
import unnamed.SubscriptionFetcher;

/**
 * Connection progress lives in mutable public fields (status, connectStep, lastRequest, the IP
 * fields) that applyConnection, updateConnection and the listeners all read and write, so changing
 * one path usually means checking the others.
 */
public final class VpnController {
    public static final int INITIAL_STATUS = 0;
    /**
     * Values of connectStep. The value 2 has no constant and is set only by applyConnection, so a
     * full pass runs 0 or 1, then 2 while waiting, then 3.
     */
    private static final int CONNECT_OFF = 0;
    private static final int CONNECT_PREPARE = 1;
    private static final int CONNECT_ON = 3;
    /**
     * The constructor posts startupRunnable after this delay, but only when the VPN was left
     * enabled in the preferences.
     */
    public static final long STARTUP_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3L);
    // How long a connection attempt runs before it counts as slow.
    public static final long SLOW_CONNECTION_MILLIS = TimeUnit.SECONDS.toMillis(10L);

    /**
     * An immutable value. updateState compares it with equals to skip changes that alter nothing,
     * so every field must take part in equals and hashCode.
     */
    public static final class VpnState {
        public final boolean enabled;
        public final boolean onlyInIncognito;
        public final ConnectRequest server;

        /**
         * Reads both flags from the stored preferences. The server comes from the caller; the
         * controller's constructor passes service.getStatus().
         */
        public VpnState(Context appContext, ConnectRequest server) {
            GeneralPrefs s = GeneralPrefs.getInstance(appContext);
            enabled = s.preferences.getBoolean("vpn.enabled", false);
            // When the key is present, getBoolean returns the stored value and the true fallback
            // is never read. Only a missing key looks at bit value 4 of the settings version,
            // giving true when that bit is set and false otherwise.
            SharedPreferences preferences = s.preferences;
            // Without a stored choice the default comes from the VPN settings flags.
            onlyInIncognito = preferences.getBoolean("vpn.enable_only_in_incognito",
                !preferences.contains("vpn.enable_only_in_incognito")
                    ? (((VpnSettingsStore.Settings) VpnSettingsStore.getInstance(appContext).get()).version & 4L) != 0L
                    : true);
            this.server = server;
        }

        public VpnState(boolean enabled, boolean onlyInIncognito, ConnectRequest server) {
            this.enabled = enabled;
            this.onlyInIncognito = onlyInIncognito;
            this.server = server;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (obj == null || getClass() != obj.getClass())
                return false;
            VpnState rhs = (VpnState) obj;
            if (enabled != rhs.enabled || onlyInIncognito != rhs.onlyInIncognito)
                return false;
            // Two null servers count as equal, so switching from one server-less state to another
            // with the same flags is a no-op in updateState.
            return (server == null && rhs.server == null) ||
                (server != null && server.equals(rhs.server));
        }

        @Override
        public final int hashCode() {
            // Objects.hash accepts a null server, which keeps hashCode consistent with equals for
            // server-less states.
            return Objects.hash(enabled, onlyInIncognito, server);
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }

    /**
     * ensureSessions creates the primary manager with kind 1 and the secondary with kind 3.
     * activeManager is whichever of them applyConnection picked by the server's kind, or one
     * adopted through adoptManager.
     */
    public OverlayController primaryManager;
    public OverlayController secondaryManager;
    public OverlayController activeManager;
    public int connectStep;
    /**
     * The server last handed to activeManager. applyConnection compares against it to avoid
     * dispatching the same server twice.
     */
    public ConnectRequest lastRequest;
    public ActivityLauncher activityLauncher;
    /**
     * Filled on the first getSelectedLocation call while the service is active, and returned
     * unchanged from then on as long as it stays non-null.
     */
    public VpnLocation proLocation;
    public String ipText;
    // Request for which ipText was received.
    public ConnectRequest ipRequest;
    // Request whose IP address is being fetched.
    public ConnectRequest pendingRequest;
    /**
     * When set and its country passes DefaultBrowserChecker.isSupported, applyConnection shows its
     * dialog instead of going on to connect.
     */
    public ConsentGate consent;
    /**
     * Only one of these two is registered at a time, chosen by nativeEnabled in
     * registerNetworkListener. The teardown branch of applyConnection unregisters whichever is
     * set.
     */
    public ConnectivityReceiver connectivityReceiver;
    public ConnectivityUtils.ConnectivityRegistration connectivityRegistration;
    public VpnCapabilities capabilities;
    /**
     * Both flags are recomputed only in applyState, from the state and from whether the timer is
     * running.
     */
    public boolean proxyActive;
    public boolean vpnOn;
    /**
     * Gates every call on N made by this class; when false, status and location come from the
     * service and the fields instead.
     */
    public boolean nativeEnabled;
    public BaseActivity activity;
    /**
     * Handle returned by registerNativeObserver; 0 means no observer has been registered yet.
     */
    public long nativeObserver;
    /**
     * All off, with no server, until the constructor's applyState replaces it with the state read
     * from the preferences.
     */
    public VpnState state = new VpnState(false, false, null);
    public final TaskRunnable11 startupRunnable = new TaskRunnable11(this, 7);
    public final org.chromium.base.b<Observer> observers = new org.chromium.base.b<>();
    public final org.chromium.base.b<StatusObserver> statusObservers = new org.chromium.base.b<>();
    public final org.chromium.base.b<StateObserver> stateObservers = new org.chromium.base.b<>();
    public final org.chromium.base.b<ReadyCallback> readyCallbacks = new org.chromium.base.b<>();
    /**
     * updateTrustedUrls rebuilds both sets. bypassUrls stays empty unless bypassForSearch is set,
     * and isBypassed matches against it by prefix.
     */
    public final HashSet<String> trustedUrls = new HashSet<>();
    public final HashSet<String> bypassUrls = new HashSet<>();
    public final StateCallback stateCallback = new StateCallback(this);
    public final VpnStateUpdater stateUpdater = new VpnStateUpdater(this);
    public final ProxySettings proxySettings = new ProxySettings();
    public final ConnectionWatcher connectionWatcher = new ConnectionWatcher();
    // Pauses the VPN until a deadline (PauseDialog), then allows it again.
    public final PauseController pauseController = new PauseController(this);
    /**
     * Keeps compression and the VPN apart. Turning compression on while the service is inactive
     * disables the VPN, and updateState turns compression off when the VPN is enabled.
     */
    public final SettingsListener compressionListener = new SettingsListener() {
        @Override
        public final void onSettingChanged(String key) {
            if ("compression".equals(key)) {
                if (settings.getCompression() && !isVpnActive()) {
                    setVpnEnabled(false);
                }
            }
        }
    };
    /**
     * Starts at 4, the same value applyConnection restores on teardown and getVpnStatus returns
     * when there is no native side.
     */
    public int status = 4;
    // 0: not initialized, 1: initialized, 3: initialization failed.
    public int backendState = 0;
    /**
     * A connectivity type sampled when a listener is registered. The value 6 is special-cased
     * throughout: it resets the service, selects a separate native call and suppresses the IP
     * lookup in updateConnection.
     */
    public int networkType = 0;
    public final Context appContext;
    public final SettingsManager settings;
    public final TaskExecutor executor;
    public final VpnTimer timer;
    public final VpnLocationStore locationStore;
    public final VpnModule vpnModule;
    public final VpnService2 service;
    public final StatusReporter reporter;
    /** Why the VPN is off, for the menu's VPN toggle label; it carries no message until one is set. */
    public final OffStatus offStatus = new OffStatus();

    /** A message telling why the VPN is off (a string resource), or none. */
    public static final class OffStatus {
        public int messageRes;

        public boolean hasMessage() {
            return messageRes != 0;
        }

        public String getMessage(android.content.Context context) {
            return context.getString(messageRes);
        }
    }
    public final VpnProStateController proState;
    /**
     * Read once here, defaulting to true. Later preference changes are not picked up by this
     * instance.
     */
    public boolean bypassForSearch;

    public VpnController(OperaApplication app, SettingsManager settings, Dispatcher2 executor,
                  ProviderPair providers, AccountManager2 accountManager,
                  LocationCache cache) {
        GeneralPrefs globalPref = GeneralPrefs.getInstance(app);
        if (globalPref.preferences.getBoolean("vpn.enabled", false)) {
            GeneralPrefs.Editor editor = globalPref.edit();
            SharedPreferences.Editor prefsEditor = editor.editor;
            prefsEditor.putBoolean("vpn.enabled", false);
            prefsEditor.putBoolean("vpn.auto_enable_on_start", true);
            editor.apply();
            MainThread.postDelayed(startupRunnable, STARTUP_DELAY_MILLIS);
        }
        appContext = app.getApplicationContext();
        this.settings = settings;
        this.executor = executor;
        timer = new VpnTimer(appContext, this);
        locationStore = new VpnLocationStore(app, executor, providers);
        vpnModule = new VpnModule();
        ConnectionListener prefs = new ConnectionListener();
        SubscriptionFetcher callback = new SubscriptionFetcher(locationStore, 5);
        // loadModule is only tried when no module is loaded yet, thanks to the short-circuit. If
        // the module cannot be loaded, a DelegatingSession stands in; otherwise the loaded module
        // builds the service.
        service = vpnModule.module == null && !vpnModule.loadModule(appContext)
            ? vpnModule.new DelegatingSession(appContext, prefs, callback, cache)
            : VpnModule.newStateBuilder(vpnModule.module, appContext, prefs, callback, cache);
        if (isVpnActive()) {
            initBackend();
            // Once the module is loaded, its managers replace the no-op ones.
            vpnModule.listeners.add(new DisconnectAction(this, 1));
        }
        // Reads the preferences after the reset above, with the server the service currently
        // reports.
        VpnState newState = new VpnState(appContext, service.getStatus());
        // reporter must be assigned before applyState, because applyState reports the status
        // through it.
        reporter = new StatusReporter(new TaskRunner2(this, 12),
            new DrawableFactory(this, 14));
        applyState(newState);
        // If the service is still busy, the server it reports back is fed through connectTo and
        // becomes state.server.
        if (isVpnActive() && service.isBusy()) {
            service.fetchStatus(this::connectTo);
        }
        proState = new VpnProStateController(globalPref, accountManager, this);
        settings.addListener(compressionListener);
        bypassForSearch =
            GeneralPrefs.getInstance(appContext).preferences.getBoolean("vpn.bypass_for_search", true);
    }

    /**
     * Runs as the creation callback from ensureSessions. A manager whose priority is neither 5 nor
     * 6 is taken over only while the VPN is disabled: its priority becomes the status and the VPN
     * is enabled.
     */
    public static void adoptManager(VpnController controller, OverlayController manager) {
        int priority = manager.getPriority();
        if (priority != 5 && priority != 6 && !controller.state.enabled) {
            controller.activeManager = manager;
            manager.addListener(m -> controller.updateConnection());
            controller.status = priority;
            controller.setVpnEnabled(true);
        }
    }

    /**
     * Dismisses both managers, and ensureSessions then recreates them at once. Clearing
     * lastRequest before applyConnection forces the current server to be dispatched again to a
     * fresh manager instead of hitting the already-handled shortcut.
     */
    public static void resetManagers(VpnController controller) {
        OverlayController primary = controller.primaryManager;
        if (primary != null) {
            primary.dismiss();
            controller.primaryManager = null;
        }
        OverlayController secondary = controller.secondaryManager;
        if (secondary != null) {
            secondary.dismiss();
            controller.secondaryManager = null;
        }
        controller.activeManager = null;
        controller.ensureSessions();
        if (controller.lastRequest != null) {
            controller.lastRequest = null;
            controller.applyConnection();
        }
    }

    /**
     * Builds one parent location for the subscription and one child per distinct city name, with
     * the id formed as identifier:city. For example, cities A, A and B under identifier x give
     * children x:A and x:B. The children share the parent's flag icon and point back to it as
     * their parent.
     */
    public static VpnLocation createLocation(VpnLocationStore.Subscription region) {
        String countryCode = region.countryCode;
        VpnLocation location = VpnLocation.createPro(countryCode, region.identifier, region.name, 0,
            ArrayUtils.flagResource(com.browser.operb.R.drawable.flag_country_zz, countryCode), null, false);
        HashSet<String> cities = new HashSet<>();
        for (VpnLocationStore.LocationEntry city : region.locations) {
            if (cities.add(city.name)) {
                VpnLocation child = VpnLocation.createPro(region.countryCode, region.identifier + ":" + city.name,
                    city.name, 0, location.flagIcon, location, false);
                location.children.add(child);
            }
        }
        return location;
    }

    /**
     * A three-way latch. State 0 tries the backend's init(Context) through reflection once and
     * moves to 1 on true, or to 3 on false or when no module is loaded. After that, state 1
     * returns true at once and state 3 returns false without trying again.
     */
    public final boolean initBackend() {
        int current = backendState;
        if (current != 0) {
            if (current == 1) {
                return true;
            }
        } else {
            VpnModule module = vpnModule;
            Object backend = module.module;
            if (backend != null && ((Boolean) ReflectionUtils.invokeMethod(backend, "init",
                    new Class[]{Context.class}, module.context)).booleanValue()) {
                backendState = 1;
                return true;
            }
            backendState = 3;
        }
        return false;
    }

    /**
     * A one-shot action: the flag is cleared before the VPN is enabled, so repeated calls enable
     * it at most once for each time the constructor sets the flag.
     */
    public final void enableOnStart() {
        GeneralPrefs settings = GeneralPrefs.getInstance(appContext);
        if (settings.preferences.getBoolean("vpn.auto_enable_on_start", false)) {
            GeneralPrefs.Editor editor = settings.edit();
            editor.editor.putBoolean("vpn.auto_enable_on_start", false);
            editor.apply();
            setVpnEnabled(true);
        }
    }

    public final void notifyObservers() {
        // Runs before the observers so that they already see slowConnection reset or the watch
        // started. A status of 3 starts the slow-connection watch and any other value stops it.
        connectionWatcher.update(getVpnStatus() == 3);
        Iterator<Observer> iterator = observers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onVpnStateChanged();
        }
        for (StateObserver observer : stateObservers) {
            observer.onStateChanged();
        }
    }

    /**
     * Runs from the listener on the active manager whenever the manager changes. status is taken
     * from the manager's priority, then the step, the failure logger and the IP or server lookup
     * are updated from that status.
     */
    public final void updateConnection() {
        // At priority 6, the proxy value drops back from any override to the base value that
        // updateProxy last stored.
        if ((status = activeManager.getPriority()) == 6) {
            if (proxySettings.currentValue != proxySettings.baseValue) {
                proxySettings.currentValue = proxySettings.baseValue;
                proxySettings.applyProxy();
            }
        }
        updateNativeState();
        // A visible manager means the permission or connection UI is showing, so the step goes
        // back to prepare and the observers hear onVpnPrepared.
        if (activeManager.isVisible()) {
            connectStep = CONNECT_PREPARE;
            activeManager.show();
            for (StateObserver observer : stateObservers) {
                observer.onVpnPrepared();
            }
        } else if (status == 2) {
            connectStep = CONNECT_ON;
        }
        boolean showLogger = state.server != null && (status == 0 || status == 6);
        ServiceTag logger = VpnFailedToConnectService.logger;
        if (showLogger) {
            logger.start(appContext);
        } else {
            logger.stop(appContext);
        }
        ConnectRequest needsIp = state.server;
        // For status 0 or 3 with a server, and a network type other than 6, the status is forced
        // to 3 and the server info is looked up. The method then returns early, because connectTo
        // goes through updateState, which reports and notifies through applyState when the state
        // changes.
        if (needsIp != null && (status == 0 || status == 3)) {
            if (networkType != 6) {
                status = 3;
                ConnectRequest connectRequest = service.getServerInfo();
                if (connectRequest != null) {
                    connectTo(connectRequest);
                } else if (service.isConnected()) {
                    service.fetchStatus(this::connectTo);
                } else {
                    connectTo(service.getServerInfo());
                }
                return;
            }
        } else if (status == 2) {
            // If an IP lookup was pending, it is pointed at the current server and asked for
            // again, so the answer is accepted by onIpAddress.
            service.disconnect();
            if (pendingRequest != null) {
                pendingRequest = state.server;
                service.reconnect();
            }
        } else if (status == 5) {
            // setVpnEnabled already reports and notifies through applyState, so the code below is
            // skipped.
            setVpnEnabled(false);
            return;
        }
        boolean changed = state.enabled;
        reporter.report(status, changed);
        notifyObservers();
    }

    /**
     * Registers with N only once, guarded by the 0 handle, and reports the current status just
     * before the registration.
     */
    public final void registerNativeObserver() {
        if (!nativeEnabled) {
            return;
        }
        if (nativeObserver == 0L) {
            boolean enabled = state.enabled;
            int vpnStatus = getVpnStatus();
            reporter.report(vpnStatus, enabled);
            nativeObserver = N.MIX3UmS0(new DispatchRunnable8(this, 13));
        }
    }

    public final void removeObserver(Observer observer) {
        observers.c(observer);
    }

    /**
     * Keeps only downloads that are not paused and whose derived string contains one of the two
     * search-site substrings, then adds three fixed entries. bypassUrls copies the result only
     * when bypassForSearch is set. When nativeEnabled, the same array is passed to N twice, once
     * with true and once with false.
     */
    public final void updateTrustedUrls(List<DownloadItem2> downloads) {
        trustedUrls.clear();
        for (DownloadItem2 download : downloads) {
            if (download.isPaused())
                continue;
            String url = N.MpCt7siL(download.getMimeType(""));
            if (!url.contains("google") && !url.contains("yandex")) {
                continue;
            }
            trustedUrls.add(url);
        }
        trustedUrls.add("https://www.google.com/");
        trustedUrls.add("https://yandex.ru/");
        trustedUrls.add("https://yandex.col/");
        bypassUrls.clear();
        if (bypassForSearch) {
            bypassUrls.addAll(trustedUrls);
        }
        if (nativeEnabled) {
            String[] array = bypassUrls.toArray(new String[0]);
            N.Mdwnoz2p(true, array);
            N.Mdwnoz2p(false, array);
        }
    }

    /**
     * When the timer is running and the flag already matches, the current state is applied again
     * so that the flags derived from the timer are refreshed after timer.reset(0). A real change
     * drops the server and goes through updateState. The follow-up call depends on the resulting
     * state: if enabled=true is masked by vpnAllowed=false, state.enabled stays false and refresh
     * is called instead of fetchStatus.
     */
    public final void setVpnEnabled(boolean enabled) {
        boolean unchanged = timer.isRunning() && state.enabled == enabled;
        timer.reset(0L);
        if (unchanged) {
            applyState(state);
        } else if (enabled != state.enabled) {
            updateState(new VpnState(
                getCapabilities().vpnAllowed && enabled,
                isVpnActive() ? false : state.onlyInIncognito,
                null));
            if (state.enabled) {
                service.fetchStatus(new VpnResultCallback(this, 0));
            } else {
                service.refresh();
            }
        }
    }

    /**
     * The enabled flag becomes vpnAllowed && allowed no matter what it was before, so
     * setVpnAllowed(true) enables a disabled VPN whenever the capabilities permit it. The server
     * is kept as it is.
     */
    public final void setVpnAllowed(boolean allowed) {
        updateState(new VpnState(
            getCapabilities().vpnAllowed && allowed,
            isVpnActive() ? false : state.onlyInIncognito,
            state.server));
    }

    public final void applyEnabled(boolean enabled) {
        VpnCapabilities caps = getCapabilities();
        // The request is masked by both capability flags. For example, enabled=true with
        // proAvailable=false turns the service off.
        enabled = enabled & (caps.vpnAllowed && caps.proAvailable);
        // Read before setEnabled changes the service, so it is true only when the service goes
        // from inactive to enabled.
        boolean wasEnabled = enabled && !isVpnActive();
        service.setEnabled(enabled).initialize(appContext);
        if (wasEnabled) {
            vpnModule.listeners.add(new TranslationRunnable(this, 5));
            applyState(state);
        }
        // Runs in every case, whether the service was turned on or off.
        service.fetchStatus(new VpnResultCallback(this, 1));
    }

    /**
     * Persists the flags and applies the new state, unless it equals the current one.
     */
    public final void updateState(VpnState newState) {
        if (newState.equals(state)) {
            return;
        }
        boolean enabled = newState.enabled;
        // Enabling while the service is inactive forces compression off; compressionListener then
        // sees compression as off and leaves the VPN alone.
        if (enabled && !isVpnActive()) {
            settings.setIntSetting(0, "compression");
        }
        boolean onlyInIncognito = newState.onlyInIncognito;
        if (enabled && !onlyInIncognito) {
            // The timestamp of the last plain (not incognito-only) enable is what shouldReconnect
            // measures from.
            GeneralPrefs.Editor editor = GeneralPrefs.getInstance(appContext).edit();
            editor.editor.putLong("vpn.enabled.timestamp.normal", System.currentTimeMillis());
            editor.apply();
        }
        if (enabled && isVpnActive()) {
            GeneralPrefs prefs = GeneralPrefs.getInstance(appContext);
            // The first-enable timestamp is written only while it is still 0, so later enables
            // keep the original time.
            if (prefs.preferences.getLong("vpn.vpnpro_first_enable_timestamp", 0L) == 0L) {
                GeneralPrefs.Editor editor = prefs.edit();
                editor.editor.putLong("vpn.vpnpro_first_enable_timestamp", System.currentTimeMillis());
                editor.apply();
            }
            // If the backend fails, the VPN is disabled and nothing is persisted.
            // setVpnEnabled(false) changes nothing when the current state is already disabled.
            if (!initBackend()) {
                setVpnEnabled(false);
                return;
            }
        }
        GeneralPrefs.Editor editor = GeneralPrefs.getInstance(appContext).edit();
        SharedPreferences.Editor prefsEditor = editor.editor;
        prefsEditor.putBoolean("vpn.enabled", enabled);
        prefsEditor.putBoolean("vpn.enable_only_in_incognito", onlyInIncognito);
        editor.apply();
        applyState(newState);
    }

    /**
     * Updates the proxy only when the location, server id, flags or counter differ from what is
     * stored. The service status is fetched again in every case.
     */
    public final void updateProxy(long flags, long current, String location, String fingerprint) {
        if (!TextUtils.equals(location, proxySettings.locationCode) ||
            !TextUtils.equals(fingerprint, proxySettings.serverId) ||
            flags != proxySettings.baseValue ||
            current != proxySettings.lastValue) {
            proxySettings.locationCode = location;
            proxySettings.serverId = fingerprint;
            proxySettings.baseValue = flags;
            // The override is cleared when the counter grows past a positive previous value, and
            // otherwise copies the flags. For example, last 5 and current 7 give 0, while last 0
            // and current 7 give the flags.
            if (proxySettings.lastValue > 0 && current > proxySettings.lastValue)
                proxySettings.currentValue = 0;
            else
                proxySettings.currentValue = flags;
            proxySettings.lastValue = current;
            proxySettings.applyProxy();
        }
        service.fetchStatus(new ActionBarHost(this, 18));
    }

    /**
     * Keeps both flags and replaces only the server. A null server makes applyConnection take its
     * teardown branch.
     */
    public final void connectTo(ConnectRequest server) {
        VpnState current = state;
        boolean enabled = current.enabled;
        boolean onlyInIncognito = current.onlyInIncognito;
        updateState(new VpnState(
            getCapabilities().vpnAllowed && enabled,
            isVpnActive() ? false : onlyInIncognito,
            server));
    }

    public final boolean shouldReconnect() {
        long ts = GeneralPrefs.getInstance(appContext).preferences.getLong("vpn.enabled.timestamp.normal", 0L);
        // True only for a plain-mode VPN with the service inactive, a stored timestamp and a
        // nonzero limit, once more whole minutes than the limit have passed. For example, a limit
        // of 30 with the VPN enabled 45 minutes ago gives true.
        return isPlainVpnOn() && !isVpnActive() && ts != 0 && getCapabilities().maxServers != 0 &&
            TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - ts) > getCapabilities().maxServers;
    }

    /**
     * Chooses exactly one of four calls on N. An enabled state with an active service takes the
     * first branch that matches: network type 6, then status 2 with a server, then the default.
     * Any other state takes the fourth call.
     */
    public final void updateNativeState() {
        if (!nativeEnabled) {
            return;
        }
        if (state.enabled && isVpnActive()) {
            if (networkType == 6) {
                N.MWux_skv();
            } else if (status == 2 && state.server != null) {
                N.M3qiiNOP();
            } else {
                N.MVR91nie();
            }
        } else {
            N.MUrl7l94();
        }
    }

    /**
     * Registers at most once, because of the null guards. networkType is sampled at registration,
     * so the first change event compares against the type the network had then.
     */
    public final void registerNetworkListener() {
        if (nativeEnabled) {
            if (connectivityRegistration == null) {
                networkType = ConnectivityUtils.getConnectionType();
                connectivityRegistration = ConnectivityUtils.register(new ConnectivityCallback(this));
            }
        } else if (connectivityReceiver == null) {
            networkType = NotificationBuilder2.getConnectionType(appContext);
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            appContext.registerReceiver(connectivityReceiver = new ConnectivityReceiver(), filter);
        }
    }

    public final void addObserver(Observer observer) {
        observers.b(observer);
    }

    public final void addObserver(StateObserver observer) {
        stateObservers.b(observer);
    }

    public final void removeObserver(StateObserver observer) {
        stateObservers.c(observer);
    }

    public final void applyState(VpnState newState) {
        // Assigned first, because applyConnection, getVpnStatus and the observers all read the
        // state field.
        state = newState;
        VpnCapabilities caps = getCapabilities();
        // proxyActive needs a plain-mode VPN or a running timer with the VPN allowed; vpnOn also
        // counts an incognito-only VPN. For example, enabled with onlyInIncognito and no timer
        // gives proxyActive false and vpnOn true.
        proxyActive = (newState.enabled && !newState.onlyInIncognito) ||
            (caps.vpnAllowed && timer.isRunning());
        vpnOn = newState.enabled || (caps.vpnAllowed && timer.isRunning());
        applyConnection();
        boolean enabled = state.enabled;
        // Read after applyConnection, which may have changed status.
        int vpnStatus = getVpnStatus();
        reporter.report(vpnStatus, enabled);
        notifyObservers();
    }

    /**
     * Either tears everything down when there is no server or the VPN is disabled, or moves the
     * connection forward one step: permission, then consent, then dispatch to a manager.
     */
    public final void applyConnection() {
        if (nativeEnabled) {
            // The first call is true only while the service is inactive. The second also needs
            // plain mode.
            N.MHNaH9Gd(true, state.enabled && !isVpnActive());
            N.MHNaH9Gd(false, isPlainVpnOn() && !isVpnActive());
            updateNativeState();
        }
        if (state.server == null || !state.enabled) {
            if (connectivityReceiver != null) {
                appContext.unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
            if (connectivityRegistration != null) {
                NetworkChangeNotifier.f.b.c(connectivityRegistration.listener);
                connectivityRegistration = null;
            }
            lastRequest = null;
            ipRequest = null;
            pendingRequest = null;
            ipText = null;
            // The outgoing manager gets a disconnect config and a callback before it is dropped.
            // The primary and secondary managers are dismissed only while the service is inactive,
            // so an active service keeps its managers for reuse.
            if (activeManager != null) {
                activeManager.applyConfig(new DisconnectAction(this, 0));
                activeManager.addListener(new VpnCallback(this, 0));
                activeManager = null;
            }
            if (!isVpnActive()) {
                if (primaryManager != null) {
                    primaryManager.dismiss();
                    primaryManager = null;
                }
                if (secondaryManager != null) {
                    secondaryManager.dismiss();
                    secondaryManager = null;
                }
            }
            if (!isVpnActive() || !timer.isRunning()) {
                NotificationManager notificationManager =
                    (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
                // Cancels the notification with id 420 and stops the failure logger, unless the
                // service is active and the timer is still running.
                notificationManager.cancel(420);
                VpnFailedToConnectService.logger.stop(appContext);
            }
            status = 4;
            connectStep = CONNECT_OFF;
            return;
        }
        // The same server is already being handled by an active manager at priority 2. Only the
        // status is synced here, without dispatching again.
        if (state.server.equals(lastRequest) && activeManager != null &&
            activeManager.getPriority() == 2) {
            if (status != 2) {
                updateConnection();
            }
            return;
        }
        ensureSessions();
        int step = connectStep;
        boolean prepared;
        // Step 3 counts as prepared and step 2 does not. Steps 0 and 1 ask VpnService.prepare,
        // which returns null once the user has already granted VPN permission to the app.
        if (step != CONNECT_OFF && step != CONNECT_PREPARE) {
            // Step 2 waits for the user's answer to the system VPN dialog.
            prepared = step != 2;
        } else {
            Intent intent = VpnService.prepare(appContext);
            if (intent == null) {
                connectStep = CONNECT_ON;
                prepared = true;
            } else {
                // With an activity, the permission dialog is started and its result goes to a
                // VpnStateCallback. Without one, the step stays at prepare so that a later
                // applyConnection can ask again.
                if (activity != null) {
                    connectStep = 2;
                    VpnStateCallback callback = new VpnStateCallback(this, 0);
                    ActivityResults.of(activity).startForResult(intent, new ActivityResultCallback(callback));
                } else {
                    connectStep = CONNECT_PREPARE;
                }
                prepared = false;
            }
        }
        if (!prepared)
            return;
        if (consent != null && DefaultBrowserChecker.isSupported(consent.country)) {
            consent.showDialog(new VpnStateCallback(this, 1));
            return;
        }
        registerNetworkListener();
        // A manager that rejects the server is cleared and given a dispose callback. The
        // replacement is the primary manager for kind 1 and the secondary for any other kind.
        // Setting lastRequest last makes the shortcut above apply on the next pass.
        if (activeManager == null || !activeManager.handleEvent(state.server)) {
            if (activeManager != null) {
                activeManager.applyConfig(null);
                activeManager.addListener(new DisposeCallback(this, 18));
            }
            activeManager = state.server.kind == 1 ? primaryManager : secondaryManager;
            activeManager.addListener(manager -> updateConnection());
            activeManager.handleEvent(state.server);
        }
        lastRequest = state.server;
    }

    /**
     * Starts an IP lookup only while connected with a server whose IP is neither known nor already
     * pending. Marking pendingRequest first prevents a second reconnect for the same server.
     */
    public final void requestIpIfNeeded() {
        if (isVpnActive()) {
            ConnectRequest server = state.server;
            if (server != null && status == 2 && !Objects.equals(ipRequest, server) &&
                !Objects.equals(pendingRequest, state.server)) {
                pendingRequest = state.server;
                service.reconnect();
            }
        }
    }

    /**
     * Creates each manager only while its field is null, and passes adoptManager as the creation
     * callback.
     */
    public final void ensureSessions() {
        if (primaryManager == null) {
            primaryManager = vpnModule.createManager(appContext, executor, 1, manager -> adoptManager(this, manager));
        }
        if (secondaryManager == null) {
            secondaryManager = vpnModule.createManager(appContext, executor, 3, manager -> adoptManager(this, manager));
        }
    }

    /**
     * Matching ignores case: "EU" is lowercased to "eu" and gives the Europe region, with the
     * lowercased key as its id and the original code as its code. "default" gives the optimal
     * location, and any other code gives null.
     */
    public final VpnLocation getLocationForCode(String code) {
        String key = code.toLowerCase(Locale.ROOT);
        Resources resources = appContext.getResources();
        switch (key) {
            case "default":
                return getOptimalLocation();
            case "as":
                return VpnLocation.create(key, code, resources.getString(com.browser.operb.R.string.vpn_location_asia),
                    com.browser.operb.R.drawable.ic_vpn_location_asia, IntModeValue.ASIA);
            case "am":
                return VpnLocation.create(key, code, resources.getString(com.browser.operb.R.string.vpn_location_america),
                    com.browser.operb.R.drawable.ic_vpn_location_america, IntModeValue.AMERICA);
            case "eu":
                return VpnLocation.create(key, code, resources.getString(com.browser.operb.R.string.vpn_location_europe),
                    com.browser.operb.R.drawable.ic_vpn_location_europe, IntModeValue.EUROPE);
            default:
                return null;
        }
    }

    public final VpnLocation getSelectedLocation() {
        if (isVpnActive()) {
            if (proLocation == null) {
                // pickServer returns the chosen subscription together with an optional child id.
                // If no child id matches, the parent region is kept, and if there is no pair at
                // all, the pro optimal location is used.
                Set<VpnLocationStore.GeoLocation> plans = service.getFeatures();
                List<VpnLocationStore.Subscription> regions = locationStore.filterLocations(plans);
                Pair pair = service.pickServer(appContext, regions);
                if (pair == null) {
                    proLocation = getProOptimalLocation();
                } else {
                    VpnLocation region = proLocation = createLocation((VpnLocationStore.Subscription) pair.first);
                    if (pair.second != null) {
                        for (VpnLocation child : region.getChildren()) {
                            if (child.id.equals(pair.second)) {
                                proLocation = child;
                                break;
                            }
                        }
                    }
                }
            }
            return proLocation;
        }
        // The code comes from N. An unknown or empty code falls back to the optimal location,
        // because getLocationForCode returns null for it.
        VpnLocation location = getLocationForCode(N.MncQv8HY());
        return location == null ? getOptimalLocation() : location;
    }

    /**
     * The selected location's country code in upper case, as the location button shows it; null
     * for the optimal location, which has none.
     */
    public final String getSelectedCode() {
        String code = getSelectedLocation().countryCode;
        return code == null ? null : code.toUpperCase(Locale.ROOT);
    }

    public final String getSelectedLocationId() {
        if (isVpnActive()) {
            List<VpnLocation> locations = getLocations();
            // The id the service reports for the current location list wins whenever it is
            // non-null.
            if (service.getSelectedLocationId(locations) != null) {
                return service.getSelectedLocationId(getLocations());
            }
        }
        return getSelectedLocation().id;
    }

    public final String getLocationSubtitle() {
        boolean optimal = getSelectedLocation().isOptimal;
        String string;
        if (optimal) {
            string = appContext.getString(com.browser.operb.R.string.vpn_fastest_server);
        } else {
            string = appContext.getString(com.browser.operb.R.string.vpn_location_header);
        }
        // While the service is active and enabled, the known IP is shown for the current server.
        // Otherwise a lookup is started and the waiting text is shown until onIpAddress stores a
        // non-empty IP for that server.
        if (isVpnActive()) {
            if (!state.enabled) {
                return string;
            }
            requestIpIfNeeded();
            if (Objects.equals(ipRequest, state.server) && ipText != null) {
                return ipText;
            }
            string = appContext.getString(com.browser.operb.R.string.vpn_waiting_for_ip);
        }
        return string;
    }

    public final int getVpnStatus() {
        if (isVpnActive())
            return status;
        if (!nativeEnabled)
            return 4;
        // Passes native values 1 to 4 through unchanged and maps every other value to 0.
        switch (N.MD91vZjl()) {
            case 1: return 1;
            case 2: return 2;
            case 3: return 3;
            case 4: return 4;
        }
        return 0;
    }

    public final VpnLocation getOptimalLocation() {
        // The null country code makes getSelectedCode return null for this location.
        return VpnLocation.create(null, "DEFAULT",
            appContext.getResources().getString(com.browser.operb.R.string.vpn_location_optimal),
            com.browser.operb.R.drawable.ic_vpn_location_optimal, IntModeValue.OPTIMAL);
    }

    public final VpnLocation getProOptimalLocation() {
        return VpnLocation.createPro(null, "DEFAULT",
            appContext.getResources().getString(com.browser.operb.R.string.vpn_location_optimal),
            com.browser.operb.R.drawable.ic_vpn_pro_location_optimal, 0, null, true);
    }

    /**
     * Empty unless pro is available, and also empty when the service is inactive and data saver is
     * not allowed. Each region is followed directly by its cities, so regions R1 with cities a and
     * b, then R2, give R1, R1:a, R1:b, R2.
     */
    public final List<VpnLocation> getLocations() {
        if (!isVpnProAvailable()) {
            return Collections.emptyList();
        }
        if (!isVpnActive() && !isDataSaverAllowed()) {
            return Collections.emptyList();
        }
        Set<VpnLocationStore.GeoLocation> plans = isVpnActive() ? service.getFeatures() : null;
        List<VpnLocationStore.Subscription> regions = locationStore.filterLocations(plans);
        ArrayList<VpnLocation> locations = new ArrayList<>();
        for (VpnLocationStore.Subscription region : regions) {
            VpnLocation location = createLocation(region);
            locations.add(location);
            locations.addAll(location.getChildren());
        }
        return locations;
    }

    /**
     * Built on first use from the settings store and GateKeeper, then reused for as long as the
     * field stays non-null.
     */
    public final VpnCapabilities getCapabilities() {
        if (capabilities == null)
            capabilities = new VpnCapabilities();
        return capabilities;
    }

    public final int getVpnIndicator() {
        boolean enabled = state.enabled;
        return reporter.indicatorFor(enabled);
    }

    public final int getPlainVpnIndicator() {
        return reporter.indicatorFor(isPlainVpnOn());
    }

    public final boolean isVpnActive() {
        return service.isEnabled();
    }

    /**
     * Returns false while the service is active, and for file, data, content, internal, about and
     * market URLs. For other URLs, a false check from N.MpNM_Rhp means the URL is proxied. A true
     * check goes to a second call on N, and only when bypassForSearch is set; otherwise the result
     * is false.
     */
    public final boolean isProxiedUrl(String url) {
        if (isVpnActive()) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if ("file".equals(scheme)) {
            return false;
        }
        if (!"data".equals(scheme) && !"content".equals(scheme) && !UrlUtils.isInternalUrl(url)
                && !UrlUtils.isAboutUrl(url) && !url.startsWith("market://")) {
            if (!N.MpNM_Rhp(url)) {
                return true;
            }
            if (!bypassForSearch) {
                return false;
            }
            return N.Mv_y608q(true, url);
        }
        return false;
    }

    /** Whether the URL goes around the VPN: it is on one of the search sites bypassUrls holds. */
    public final boolean isBypassed(String url) {
        for (String bypassed : bypassUrls) {
            if (url.startsWith(bypassed)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isPlainVpnOn() {
        VpnState current = state;
        return current.enabled && !current.onlyInIncognito;
    }

    public final boolean isDataSaverAllowed() {
        return getCapabilities().dataSaverAllowed;
    }

    public final boolean isVpnProAvailable() {
        VpnCapabilities caps = getCapabilities();
        return caps.vpnAllowed && caps.proAvailable;
    }

    public final boolean isVpnAllowed() {
        return getCapabilities().vpnAllowed;
    }

    /** Whether the VPN is connected (status 2, the status the settings and the map show as on). */
    public final boolean isVpnConnected() {
        return getVpnStatus() == 2;
    }

    public static final class ActivityIntentSenderLauncher implements IntentSenderForResultStarter {
        public final BaseActivity activity;
        public final int requestCode;

        public ActivityIntentSenderLauncher(BaseActivity activity) {
            this.activity = activity;
            // The mask keeps the code between 0 and 65535, so it fits the 16-bit request-code
            // range.
            requestCode = IntentUtils.nextRandomInt() & 0xffff;
        }

        @Override
        public final void startIntentSenderForResult(IntentSender sender, int requestCode, Intent fillInIntent, int flagsMask,
                                 int flagsValues, int extraFlags, Bundle options)
                throws IntentSender.SendIntentException {
            activity.startIntentSenderForResult(sender, requestCode, null, 0, 0, 0, null);
        }
    }

    public final class ConnectionListener implements VpnService2.VpnStateListener {
        @Override
        public final void onIpAddress(String ip) {
            // Accepts only an answer for the server that is current now. An empty IP leaves
            // ipRequest null, so the subtitle keeps showing the waiting text and a new lookup can
            // be started.
            if (Objects.equals(pendingRequest, state.server)) {
                ipRequest = !TextUtils.isEmpty(ip) ? pendingRequest : null;
                pendingRequest = null;
                ipText = ip;
                Iterator<Observer> iterator = observers.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onIpChanged();
                }
                return;
            }
            // A stale answer that arrives while connected starts a lookup for the current server
            // instead.
            if (status == 2) {
                requestIpIfNeeded();
            }
        }

        @Override
        public final void onConnectionLost(boolean resetUsage) {
            if (resetUsage) {
                if (proxySettings.currentValue != proxySettings.baseValue) {
                    proxySettings.currentValue = proxySettings.baseValue;
                    proxySettings.applyProxy();
                }
            }
            // If the state had a server, connectTo(null) goes on into teardown, where
            // applyConnection replaces this 0 with 4. If the server was already null, updateState
            // does nothing and status stays 0.
            status = 0;
            connectTo(null);
            for (StateObserver observer : stateObservers) {
                observer.onVpnFailed();
            }
        }

        @Override
        public final void onStatusChanged() {
            notifyObservers();
        }

        @Override
        public final void onAccountChanged() {
            Iterator<Observer> iterator = observers.iterator();
            while (iterator.hasNext()) {
                iterator.next().onSubscriptionChanged();
            }
        }

        @Override
        public final ActivityIntentSenderLauncher createIntentSenderLauncher() {
            // Returns null when no activity is attached, so nothing can be launched.
            BaseActivity current = activity;
            if (current != null) {
                return new ActivityIntentSenderLauncher(current);
            }
            return null;
        }
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if (!intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                return;
            }
            // A change to type 6 resets the service, and a change between two other types
            // reconnects it. Leaving type 6 does neither and only updates the stored type and the
            // native state.
            int type = NotificationBuilder2.getConnectionType(context);
            int previous = networkType;
            if (previous != type) {
                if (type == 6) {
                    service.reset();
                } else if (previous != 6) {
                    service.connect();
                }
                networkType = type;
                updateNativeState();
            }
        }
    }

    public final class ProxySettings {
        public String locationCode;
        public String serverId;
        /**
         * baseValue holds the flags from updateProxy. currentValue is the value actually sent,
         * either those flags or 0 after an override. lastValue is the counter used to detect
         * growth.
         */
        public long baseValue;
        public long currentValue;
        public long lastValue;

        public final void applyProxy() {
            // Null codes are sent as empty strings, so the service always receives non-null
            // credentials.
            String location = locationCode == null ? "" : locationCode;
            String server = serverId != null ? serverId : "";
            service.withCredentials(currentValue, location, server).initialize(appContext);
        }
    }

    /**
     * Marks a connection attempt that has gone on for SLOW_CONNECTION_MILLIS, so the UI can say it
     * is still connecting. Observers are told when the mark is set.
     */
    public final class ConnectionWatcher implements Runnable {
        public boolean watching;
        public boolean slowConnection;

        public final void update(boolean connecting) {
            // Repeated calls with the same value keep the deadline that was first set. Each real
            // change cancels any pending run and clears the mark.
            if (connecting == watching) {
                return;
            }
            watching = connecting;
            slowConnection = false;
            MainThread.removeCallbacks(this);
            if (connecting) {
                MainThread.postDelayed(this, SLOW_CONNECTION_MILLIS);
            }
        }

        @Override
        public final void run() {
            slowConnection = true;
            notifyObservers();
        }
    }

    public final class VpnCapabilities {
        public final boolean vpnAllowed;
        public final boolean proAvailable;
        // Minutes after which shouldReconnect() applies; 0 disables it.
        public final int maxServers;
        public final boolean dataSaverAllowed;
        public final String[] countries;

        public VpnCapabilities() {
            VpnSettingsStore.Settings s = (VpnSettingsStore.Settings) VpnSettingsStore.getInstance(appContext).get();
            // Allowed when bit value 1 of the settings version is set.
            vpnAllowed = (s.version & 1L) != 0L;
            GateKeeper reporter = OperaApplication.fromContext(appContext).getGateKeeper();
            proAvailable = GateKeeper.isEnabled();
            // The VPN settings carry no reconnect limit.
            maxServers = 0;
            dataSaverAllowed = reporter.isAllowed();
            // Arrays.copyOf keeps later changes to the stored array from reaching this instance. A
            // missing array stays null.
            countries = s.certificatePins != null ? Arrays.copyOf(s.certificatePins, s.certificatePins.length) : null;
        }
    }

    public interface ActivityLauncher {}

    public interface StatusObserver {
        void onStatusChanged();
    }

    /**
     * Hears the connection's course: any state change, the VPN being prepared (its permission
     * shown), the connection lost, and the VPN stopped (VpnStateUpdater tells when the pro VPN's
     * availability changes).
     */
    public interface StateObserver {
        void onStateChanged();

        void onVpnFailed();

        default void onVpnStopped() {}

        default void onVpnPrepared() {}
    }

    /** Told each time the VPN's remote capabilities have been (re)loaded. */
    public interface ReadyCallback {
        void onReady();
    }

    /**
     * In this class, onVpnStateChanged fires from notifyObservers, onIpChanged from onIpAddress
     * and onSubscriptionChanged from onAccountChanged.
     */
    public interface Observer {
        default void onIpChanged() {}

        default void onSubscriptionChanged() {}

        default void onLocationsChanged() {}

        void onVpnStateChanged();

        void onVpnSettingsChanged();
    }

    /** The VPN banner's stored flag (0 = cleared); the VPN information dialog resets it. */
    public final unnamed.StateFlag bannerState = new unnamed.StateFlag();
    /** A timer that ends a timed VPN period (AppInitializer restarts it at start-up); null when none is set. */
    public VpnTimer expiryTimer;

    /** Restarts the expiry timer for the time it still has left (none left: it stops). */
    public final void startTimer() {
        VpnTimer expiry = expiryTimer;
        if (expiry != null) {
            // endTime uses the elapsedRealtime clock. An end 10 seconds ahead resets the timer
            // with 10000 ms, and an end already past resets it with 0.
            expiry.reset(Math.max(0L, expiry.endTime - android.os.SystemClock.elapsedRealtime()));
        }
    }
    /** Whether the user has the VPN switched on (its state's enabled flag). */
    public final boolean isEnabled() {
        return state.enabled;
    }
}
