/*
 * Handles dapp requests coming from native code. send checks device support, the signing flag and
 * wallet readiness, maps the provider name to a coin type, and routes the request to the tab's
 * DappSession, creating it on first use. getExistingSessions reports each account the collector
 * finds for a tab and domain through one native call per entry, and sendError replies with a
 * JSON-RPC error object. findRequest searches all sessions for a pending request by id. The
 * constructor registers a preference listener that is then stored in a field.
 */
package com.opera.android.wallet2;

import J.N;

import android.util.Pair;
import android.util.SparseArray;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.opera.android.OperaApplication;
import com.opera.android.browser.chromium.ChromiumContent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.chromium.base.annotations.CalledByNative;

import unnamed.DeviceSupport;
import unnamed.JsonObjectWrapper;
import unnamed.AppGlobals;
import unnamed.BrowserEventSink;
import unnamed.UrlMatcher;
import unnamed.WalletAccountKey;
import unnamed.WalletItemCollector;
import unnamed.AppContextHolder;

/**
 * Native entry points for dapp requests. One DappSession is kept per ChromiumContent in
 * sessions.
 */
public class Web3Provider {

    public final HashMap<ChromiumContent, DappSession> sessions = new HashMap<>();
    /** Ids of the tabs that have had a dapp session. */
    public final HashSet<Integer> openTabs = new HashSet<>();
    public final WalletItemCollector requestQueue;
    public final WalletManager appContext;
    public final WalletAuthActivity authActivity;
    public final AppGlobals prefsProvider;
    public final BrowserEventSink settings;
    // Held here so the registered preference listener stays reachable.
    @Keep
    private final Object mPerSiteWeb3NetworksListener;

    public int nextRequestId;

    public Web3Provider(
            WalletManager walletManager,
            WalletAuthActivity authActivity,
            AppGlobals providerPrefs,
            BrowserEventSink settings) {
        appContext = walletManager;
        this.authActivity = authActivity;
        prefsProvider = providerPrefs;
        requestQueue = new WalletItemCollector(sessions, providerPrefs);
        this.settings = settings;

        AppGlobals.PreferenceListener listener =
                new AppGlobals.PreferenceListener(new ChainChangeListener(this));
        providerPrefs.preferences.get().registerOnSharedPreferenceChangeListener(listener);
        mPerSiteWeb3NetworksListener = listener;
    }

    @CalledByNative
    public static boolean isEnabled(ChromiumContent content) {
        // Restricted contents never get the provider, whatever the wallet state.
        if (content.isRestricted()) {
            return false;
        }

        OperaApplication application =
                OperaApplication.from(AppContextHolder.context);
        return application.getWallet().isWalletReady();
    }

    // Chains without an entry here are not restricted.
    public static boolean chainIdMatches(int chain, int networkId) {
        switch (chain) {
            case 60:
                // Coin type 60 also accepts 52752, the coin type that ChainNames pairs with the
                // legacy Celo name; every other listed type must match exactly.
                return networkId == 60 || networkId == 52752;
            case 397:
                return networkId == 397;
            case 118:
                return networkId == 118;
            case 501:
                return networkId == 501;
            case 508:
                return networkId == 508;
        }

        return true;
    }

    @CalledByNative
    public static void send(ChromiumContent content, String method, String nodeUrl,
                            @Nullable String features, @Nullable String params, boolean isSigningRequest,
                            long requestId) {
        // Checks run in order, and each one replies with an error and returns: blocked device
        // first, then a request not flagged as signing, then disabled content. A non-signing
        // request on a blocked device therefore reports "Not supported on this device".
        if (DeviceSupport.isWalletBlocked()) {
            sendError(-1, requestId, "Not supported on this device");
            return;
        }
        if (!isSigningRequest) {
            sendError(-1, requestId, "Not enabled");
            return;
        }
        if (!isEnabled(content)) {
            sendError(-1, requestId, "Not enabled");
            return;
        }

        Integer chainId;
        // Provider names map to the same coin types that getExistingSessions maps back to names;
        // an unknown name is refused before any session is created.
        switch (nodeUrl) {
            case "ethereum":
                chainId = 60;
                break;
            case "near":
                chainId = 397;
                break;
            case "ixo":
                chainId = 118;
                break;
            case "elrond":
                chainId = 508;
                break;
            case "solana":
                chainId = 501;
                break;
            default:
                chainId = null;
                break;
        }

        if (chainId == null) {
            sendError(-1, requestId, "Unknown provider");
            return;
        }

        OperaApplication application =
                OperaApplication.from(AppContextHolder.context);
        Web3Provider provider = application.getWallet().web3Provider;

        // Sessions live on the application's provider, since this method is static; each one is
        // created once per content, with handlers bound to that provider.
        var sessions = provider.sessions;
        DappSession session = sessions.get(content);
        if (session == null) {
            session = new DappSession(
                    content,
                    new PendingCallbacks(provider.appContext),
                    provider.appContext.rpc,
                    provider.requestQueue,
                    provider.settings,
                    new ProviderRequestHandler(provider),
                    new ProviderEventHandler(provider)
            );

            sessions.put(content, session);
        }

        var callback = new WalletAvailabilityCallback(
                session,
                requestId,
                chainId,
                method,
                features,
                params,
                isSigningRequest);

        var pendingCallbacks = session.pendingCallbacks;
        // 0 starts the availability check, 1 waits for it, 2 and 3 are its known result.
        switch (pendingCallbacks.state) {
            case 0:
                // Only the first request calls observeForever; later requests that arrive in state
                // 1 just join pendingResults.
                pendingCallbacks.pendingResults.add(callback);
                pendingCallbacks.state = 1;
                pendingCallbacks.owner.getRequests().observeForever(pendingCallbacks);
                break;
            case 1:
                pendingCallbacks.pendingResults.add(callback);
                break;
            case 2:
                // Once the state is 2 or 3, the callback gets true or false directly, without
                // waiting.
                callback.onResult(true);
                break;
            case 3:
                callback.onResult(false);
                break;
        }
    }

    @CalledByNative
    public static void getExistingSessions(ChromiumContent content, String domain, long requestId) {
        // Restricted contents get no reply at all, not even an error.
        if (content.isRestricted()) {
            return;
        }

        OperaApplication application =
                OperaApplication.from(AppContextHolder.context);
        Web3Provider provider = application.getWallet().web3Provider;
        SparseArray<WalletAccountKey> configs =
                provider.requestQueue.collectWalletItems(content, domain);

        // One native call per coin type the collector found; an empty array sends nothing.
        for (int c = 0; c < configs.size(); ++c) {
            WalletAccountKey expectedConfig = configs.valueAt(c);
            int coinType = configs.keyAt(c);
            String account = expectedConfig.name;
            WalletRpc.ChainId chainInfo = expectedConfig.rpc;

            String identifier;

            switch (coinType) {
                case 60:
                    identifier = "ethereum";
                    break;
                case 397:
                    identifier = "near";
                    break;
                case 118:
                    identifier = "ixo";
                    break;
                case 501:
                    identifier = "solana";
                    break;
                case 508:
                    identifier = "elrond";
                    break;
                default:
                    // An unknown coin type is still reported, with an empty identifier.
                    identifier = "";
            }

            N.M6QBIO2C(requestId, identifier, account, chainInfo.coinType,
                    chainInfo.networkId, expectedConfig.token);
        }
    }

    public static void sendError(int errorCode, long requestId, String errorMessage) {
        // Builds a JSON-RPC 2.0 error with code and message and passes null for its id; requestId
        // is what identifies the request to the native call.
        var errorObj = new JsonObjectWrapper();
        errorObj.putInt(errorCode, "code");
        errorObj.putObject(errorMessage, "message");

        var rpc = new JsonObjectWrapper();
        rpc.putObject("2.0", "jsonrpc");
        rpc.putObject(null, "id");
        rpc.putObject(errorObj, "error");
        N.MpJ_Av5r(rpc.toString(), requestId);
    }

    public static final class Session {
        public final int code;
        public final String account;
        public final String origin;
        public final long timestamp;

        public Session(int code, String account, long timestamp, String origin) {
            this.code = code;
            this.account = account;
            this.origin = origin;
            this.timestamp = timestamp;
        }
    }

    /**
     * Returns the first session holding the id whose stored request also carries that sessionId. A
     * null domain skips the origin check, while a non-matching domain returns null at once without
     * searching further. HashMap order decides which content is found first.
     */
    public final Pair<ChromiumContent, WalletRequest> findRequest(int requestId, @Nullable String domain) {
        for (var me : sessions.entrySet()) {
            var content = me.getKey();
            var session = me.getValue();

            int index = session.sessions.indexOfKey(requestId);
            WalletRequest request = index < 0 ? null : session.sessions.entries.valueAt(index);
            if (request != null && request.sessionId == requestId) {
                if (domain != null && !UrlMatcher.matches(request.origin, domain)) {
                    return null;
                }
                return new Pair<>(content, request);
            }
        }

        return null;
    }
}
