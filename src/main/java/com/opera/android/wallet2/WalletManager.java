/*
 * Builds and owns the browser's wallet objects: the RPC layer, its WalletContextImpl, the Web3
 * provider and the accounts initializer, plus a lazily computed ENS resolver, SIM country and
 * tracking id. getRequests starts loading accounts on its first call, unless the preferences show
 * no wallet, in which case it publishes an empty list at once. loadModule returns the wallet
 * module, falling back to ModuleLoader's DeferredModule and checking install sessions when the
 * module cannot be loaded yet. isWalletReady combines the FYI entry, the lazy values, the wallet
 * preferences and a package-info flag.
 */
package com.opera.android.wallet2;

import android.content.Context;
import android.content.SharedPreferences;

import com.browser.operb.R;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.tasks.Task;
import com.opera.android.GeneralPrefs;
import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;

import java.util.List;

import unnamed.ActionCallback2;
import unnamed.AppGlobals;
import unnamed.BrowserEventSink;
import unnamed.BaseActivity;
import unnamed.CallbackDispatcher5;
import unnamed.ChainSource;
import unnamed.ConfigResolver;
import unnamed.Dispatcher2;
import unnamed.EnsNameProvider;
import unnamed.EnsNameResolver;
import unnamed.FeatureSource;
import unnamed.FlagsListener;
import unnamed.FyiModule;
import unnamed.Lazy;
import unnamed.LiveDataBridge;
import unnamed.NewsDataSource;
import unnamed.PackageInfoCache;
import unnamed.ResolverStore;
import unnamed.ResourceHelper;
import unnamed.RunnableAdapter;
import unnamed.Subscription;
import unnamed.SystemUtils;
import unnamed.TaskExecutor;
import unnamed.UrlProvider;
import unnamed.ValueLiveData;
import unnamed.WalletFailureCallback;
import unnamed.WalletModule;
import unnamed.WalletStateCallback;

public final class WalletManager {

    public WalletModule module;
    public final ModuleLoader moduleLoader = new ModuleLoader();
    public final Lazy<com.opera.android.wallet.ens.Resolver> ensResolver;
    public final Lazy country;
    public final Lazy account;
    public final Context context;
    public final PackageInfoCache packageInfoCache;
    public final FyiModule fyiModule;
    public final GeneralPrefs prefs;
    public final BrowserEventSink badgeCounter;
    public final WalletAuthActivity authActivity;
    public final WalletRpc rpc;
    public final WalletContextImpl walletContext;
    public final Web3Provider web3Provider;
    public final WalletInitializer2 initializer;

    public WalletManager(OperaApplication application, Dispatcher2 dispatcher2, SettingsManager settingsManager, BrowserEventSink badgeCounter, NewsDataSource newsDataSource) {
        // Maps a request id to its content and request through the current web3Provider. It yields
        // null while that field is still unset, because rpc is built before web3Provider.
        WalletRpc.RequestResolver provider =
            new WalletRpc.RequestResolver() {

                public final android.util.Pair<com.opera.android.browser.chromium.ChromiumContent, WalletRequest> resolve(int id) {
                    Web3Provider current = WalletManager.this.web3Provider;
                    return current == null ? null : current.findRequest(id, null);
                }
            };

        WalletRpc.Callbacks callbacks = new WalletRpc.Callbacks() {};
        // These Lazy objects read context only when a value is first requested, so they rely on
        // context having been assigned below before any get call.
        ensResolver = new Lazy<com.opera.android.wallet.ens.Resolver>() {

            @Override
            public final com.opera.android.wallet.ens.Resolver initialize() {
                EnsNameProvider provider = new EnsNameProvider(WalletManager.this.context);
                // ENS lookups go through a cache over a composite of a store-backed resolver and
                // an on-chain resolver, both sharing one EnsNameProvider.
                return new com.opera.android.wallet.ens.CachedResolver(new com.opera.android.wallet.ens.CompositeResolver(new EnsNameResolver(provider, new ResolverStore(WalletManager.this.context)), new com.opera.android.wallet.ens.OnChainResolver(provider)));
            }
        };
        country = new Lazy() {

            @Override
            public final Object initialize() {
                return SystemUtils.getSimCountry(WalletManager.this.context);
            }
        };
        account = new Lazy() {

            @Override
            public final Object initialize() {
                Context c = WalletManager.this.context;
                return ((UrlProvider) SystemUtils.carrierLookup.get()).getTrackingId(c, true);
            }
        };
        context = application.getApplicationContext();
        OperaApplication operaApplication = OperaApplication.fromContext(context);
        packageInfoCache = PackageInfoCache.forApplication(operaApplication);
        fyiModule = FyiModule.get(operaApplication);
        prefs = GeneralPrefs.getInstance(operaApplication);
        this.badgeCounter = badgeCounter;
        AppGlobals appGlobals = new AppGlobals(context);
        authActivity = new WalletAuthActivity();
        // rpc has to exist before walletContext and web3Provider are built. Its request resolver
        // and WalletStateCallback refer back to this manager.
        rpc = new WalletRpc(context, dispatcher2, settingsManager, badgeCounter, authActivity, provider, ensResolver, LiveDataBridge.create(dispatcher2, new FeatureSource(appGlobals)), LiveDataBridge.create(dispatcher2, new ChainSource(appGlobals, newsDataSource)), new WalletStateCallback(this, 6), callbacks, fyiModule);
        walletContext = new WalletContextImpl(application, dispatcher2, rpc);
        web3Provider = new Web3Provider(this, authActivity, appGlobals, badgeCounter);
        packageInfoCache.addListener(new FlagsListener(this));
        // The initializer gets this manager through ManagerAccessImpl, which getRequests casts
        // back to read prefs and authActivity.
        initializer = new WalletInitializer2(dispatcher2, new ManagerAccessImpl(this));
    }

    /**
     * Always returns the same live data and acts only in state 0. If neither has_new_wallet nor
     * has_wallet is set, it publishes an empty list and moves to state 4. Otherwise it moves to
     * state 1 and subscribes to the auth activity's observers, so calls in any later state just
     * return the live data.
     */
    public final ValueLiveData getRequests() {
        WalletInitializer2 initializer = this.initializer;
        int state = initializer.state;
        ValueLiveData requests = initializer.requests;
        if (state == 0) {
            ManagerAccessImpl managerAccessImpl = (ManagerAccessImpl) initializer.managerAccess;
            WalletManager walletManager = managerAccessImpl.manager;
            GeneralPrefs walletPrefs = walletManager.prefs;
            SharedPreferences preferences = walletPrefs.preferences;
            if (!preferences.getBoolean("crypto.wallet.has_new_wallet", false)
                    && !walletPrefs.preferences.getBoolean("crypto.wallet.has_wallet", false)) {
                com.google.common.collect.ImmutableList empty = com.google.common.collect.ImmutableList.of();
                // ImmutableList.of returns a non-null list, so this branch always sets state 4.
                initializer.state = empty != null ? 4 : 0;
                requests.setValue(empty);
            } else if (initializer.state == 0) {
                // State 1 is set before subscribing, so a repeat call does not subscribe a second
                // time.
                initializer.state = 1;
                CallbackDispatcher5 callbackDispatcher5 = new CallbackDispatcher5(initializer, 18);
                new Subscription<>(managerAccessImpl.manager.authActivity.activityObservers, new ActionCallback2(managerAccessImpl, 7, callbackDispatcher5));
            }
        }
        return requests;
    }

    /**
     * The first module chosen is cached in module, and later calls return it unchanged even after
     * the real module loads. A DeferredModule keeps forwarding once its holder is set.
     */
    public final WalletModule loadModule(BaseActivity activity, WalletContext walletContext) {
        if (module == null) {
            ModuleLoader loader = this.moduleLoader;
            ConfigResolver.ModuleHolder<WalletModule> holder = loader.holder;
            WalletModule loaded;
            if (holder != null) {
                loaded = holder.module;
            } else if (loader.deferred == null && loader.tryLoadModule(activity, walletContext)) {
                loaded = loader.holder.module;
            } else {
                if (loader.deferred == null) {
                    loader.deferred = loader.new DeferredModule();
                }
                // The flag stops repeated session-state queries until ModuleLoader.initialize
                // clears it.
                if (!loader.installRequested) {
                    loader.installRequested = true;
                    Context applicationContext = activity.getApplicationContext();
                    SplitInstallManager data_saver = OperaApplication.fromContext(applicationContext).getDataSaver();
                    String wallet_module_name = applicationContext.getString(R.string.module_feature_wallet);
                    // Existing split install sessions are fetched first, and both listeners get
                    // everything needed to continue with the install.
                    Task<List<SplitInstallSessionState>> task = data_saver.getSessionStates();
                    task.addOnSuccessListener(new InstallSessionCheck(applicationContext, activity, data_saver, walletContext, loader, wallet_module_name));
                    task.addOnFailureListener(new WalletFailureCallback(applicationContext, activity, data_saver, walletContext, loader, wallet_module_name));
                }
                loaded = loader.deferred;
            }
            module = loaded;
            // The RPC runnable is registered on whichever module was chosen; a DeferredModule
            // queues it until loading succeeds.
            loaded.runWhenLoaded(new RunnableAdapter(rpc, 2));
        }
        return module;
    }

    /**
     * Returns false if the FYI title, FYI description, SIM country or tracking id equals the empty
     * string. Otherwise it returns true when either wallet preference is set, and else true only
     * when the package-info value lacks flag 8192.
     */
    public final boolean isWalletReady() {
        FyiModule.FyiEntry configuration = (FyiModule.FyiEntry) fyiModule.getValue();
        if ("".equals(configuration.title) ||
                "".equals(configuration.description) ||
                "".equals(country.get()) ||
                "".equals(account.get())) {
            return false;
        }
        if (prefs.preferences.getBoolean("crypto.wallet.has_new_wallet", false)
                || prefs.preferences.getBoolean("crypto.wallet.has_wallet", false)) {
            return true;
        }
        return !packageInfoCache.getValue().has(8192);
    }

    /**
     * Fixed WalletContext built from the application context, the dispatcher and the RPC.
     */
    public static final class WalletContextImpl implements WalletContext {
        public final Context context;
        public final TaskExecutor host;
        public final WalletRpc rpc;

        public WalletContextImpl(OperaApplication application, Dispatcher2 dispatcher2, WalletRpc walletRpc) {
            context = application.getApplicationContext();
            host = dispatcher2;
            rpc = walletRpc;
        }

        @Override
        public final WalletRpc getRpc() {
            return rpc;
        }

        @Override
        public final WalletObserver getListener() {
            // The observer is read from rpc on every call, so a replaced observer is picked up.
            return (WalletObserver) rpc.observer.get();
        }

        @Override
        public final Context getContext() {
            return context;
        }

        @Override
        public final TaskExecutor getHost() {
            return host;
        }

        /**
         * Empty on purpose here: ModuleLoader.initialize calls reset when loading fails, and for
         * this context it has no effect.
         */
        @Override
        public final void reset() {
        }
    }
}
