package com.opera.android.wallet2;

import android.util.SparseArray;

import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONException;

import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.JsonRpc;
import unnamed.Lazy;

/**
 * JSON-RPC 2.0 with the wallet: the values it exchanges (chains, networks, tokens, wallets,
 * transactions and session requests, each backed by its JSON object) and the replies sent for
 * requests the wallet makes (a result or an error, with the request's id, as text to the
 * request's callback).
 */
public final class WalletRpc {

    /** Hears the wallet about one web3 session it started for a page (DappSession). */
    public interface SessionListener {
        /** A session event with its JSON arguments; false when the session is not this listener's. */
        boolean onEvent(int sessionId, String event, JsonArrayWrapper args);

        void onSessionUpdated(WalletRequest request);

        void onSessionEnded(WalletRequest request);
    }

    /**
     * Finds, for the id of a request the wallet is serving, the page (its ChromiumContent) and the
     * web3 request it came from; null when no open page holds it (WalletManager asks Web3Provider).
     */
    public interface RequestResolver {
        android.util.Pair<?, WalletRequest> resolve(int requestId);
    }

    /** What the wallet may ask of the app besides requests (WalletManager hands one with none). */
    public interface Callbacks {
    }

    /** The throttle of the requests sent to the wallet, made on first use. */
    public final Lazy<RequestThrottle> throttle = new Lazy<RequestThrottle>() {
        @Override
        public RequestThrottle initialize() {
            return new RequestThrottle();
        }
    };

    /** The listeners of the open web3 sessions, by session id. */
    public final SparseArray<SessionListener> listeners = new SparseArray<>();

    // The settings, badge sink, auth activity and fyi module (SettingsManager, BrowserEventSink,
    // WalletAuthActivity, FyiModule) are typed Object so that WalletRpc stays in the build.
    public final android.content.Context context;
    public final unnamed.Dispatcher2 host;
    public final Object settingsManager;
    public final Object badgeCounter;
    public final Object authActivity;
    public final RequestResolver requestResolver;
    public final Lazy<com.opera.android.wallet.ens.Resolver> ensResolver;
    public final androidx.lifecycle.LiveData featureSource;
    public final androidx.lifecycle.LiveData chainSource;
    /** The wallet's unlock state (a WalletUnlockManager), which also observes the wallet. */
    public final javax.inject.Provider walletStateProvider;
    public final javax.inject.Provider observer;
    public final Callbacks callbacks;
    public final Object fyiModule;
    /** The SIM country sent with the app's info, read on first use. */
    public final Lazy<String> countrySupplier;

    /** Sends a JSON-RPC text to the wallet; null until the wallet is attached (calls then wait). */
    public Callback<String> sender;
    public int nextId;
    /** The calls sent and not yet answered, by request id. */
    public final SparseArray<ResponseListener> pendingCalls = new SparseArray<>();
    public final java.util.ArrayList<String> unsent = new java.util.ArrayList<>();

    public WalletRpc(android.content.Context context, unnamed.Dispatcher2 host,
            Object settingsManager, Object badgeCounter,
            Object authActivity, RequestResolver requestResolver,
            Lazy<com.opera.android.wallet.ens.Resolver> ensResolver, androidx.lifecycle.LiveData featureSource,
            androidx.lifecycle.LiveData chainSource, javax.inject.Provider walletStateProvider,
            Callbacks callbacks, Object fyiModule) {
        this.context = context;
        this.host = host;
        this.settingsManager = settingsManager;
        this.badgeCounter = badgeCounter;
        this.authActivity = authActivity;
        this.requestResolver = requestResolver;
        this.ensResolver = ensResolver;
        this.featureSource = featureSource;
        this.chainSource = chainSource;
        this.walletStateProvider = walletStateProvider;
        this.observer = walletStateProvider;
        this.callbacks = callbacks;
        this.fyiModule = fyiModule;
        this.countrySupplier = new Lazy<String>() {
            @Override
            public String initialize() {
                return unnamed.SystemUtils.getSimCountry(WalletRpc.this.context);
            }
        };
    }

    /** Attaches the wallet's input; calls made before are sent now, in order. */
    public final void setSender(Callback<String> sender) {
        this.sender = sender;
        if (sender != null) {
            for (String text : unsent) {
                sender.onResult(text);
            }
            unsent.clear();
        }
    }

    /** Calls method with params; listener gets the wallet's response (result or error). */
    public final void call(String method, ResponseListener listener, Object... params) {
        JsonObjectWrapper request = JsonRpc.createRequest(method, params);
        int id = nextId++;
        request.putInt(id, "id");
        pendingCalls.put(id, listener);
        String text = request.toString();
        if (sender != null) {
            sender.onResult(text);
        } else {
            unsent.add(text);
        }
    }

    /** Starts a web3 session of origin on chain (with account, if known); callback gets it or null. */
    public final void startSession(String origin, ChainId chain, String account,
            Callback<WalletRequest> callback, SessionListener listener) {
        call("wallet_web3StartSession", response -> {
            WalletRequest session = null;
            if (!response.has("error") && response.has("result")) {
                session = new WalletRequest(response.getJsonObject("result"));
                listeners.put(session.sessionId, listener);
            }
            callback.onResult(session);
        }, origin, chain != null ? chain.json : null, account);
    }

    /** The tokens of account on chain; callback gets an ImmutableList of TokenInfo or null. */
    public final void fetchTokens(String account, Callback callback, ChainId chain) {
        call("wallet_getTokens", response -> parseResult(callback, response, TokenInfo.class), account, chain.json);
    }

    /** Stores chains as the wallet's networks; callback gets whether the wallet accepted them. */
    public final void setChains(ImmutableList<ChainInfo> chains, Callback<Boolean> callback) {
        JsonArrayWrapper array = new JsonArrayWrapper();
        for (ChainInfo chain : chains) {
            array.add(chain.json);
        }
        call("wallet_setChains", response -> callback.onResult(!response.has("error") && response.has("result")), array);
    }

    /**
     * A request of the wallet: an event of an open web3 session (params: session id, then the
     * event's arguments) goes to that session's listener; anything else is not found.
     */
    public final void handleRequest(JsonObjectWrapper request, Callback<String> callback) throws JSONException {
        Object id = request.json.opt("id");
        JsonArrayWrapper params = request.optJsonArray("params");
        if (params != null && params.length() > 0 && params.get(0) instanceof Integer) {
            int sessionId = (Integer) params.get(0);
            SessionListener listener = listeners.get(sessionId);
            if (listener != null) {
                JsonArrayWrapper args = new JsonArrayWrapper();
                for (int i = 1; i < params.length(); i++) {
                    args.add(params.get(i));
                }
                if (listener.onEvent(sessionId, request.getString("method"), args)) {
                    if (id != null) {
                        deliverResult(request, callback, Boolean.TRUE);
                    }
                    return;
                }
            }
        }
        respond(callback, id, JsonRpc.ErrorCode.METHOD_NOT_FOUND);
    }

    /** A response (result or error) of a call: goes to the call's listener, once. */
    public final void handleMessage(JsonObjectWrapper response) throws JSONException {
        Object id = response.json.opt("id");
        if (!(id instanceof Integer)) {
            return;
        }
        ResponseListener listener = pendingCalls.get((Integer) id);
        if (listener != null) {
            pendingCalls.remove((Integer) id);
            listener.onResponse(response);
        }
    }

    /** Handles the wallet's answer (a JSON-RPC response holding "result" or "error"). */
    public interface ResponseListener {
        void onResponse(JsonObjectWrapper response) throws JSONException;
    }

    /** A ResponseListener whose handler is named onResult. */
    public interface ResultListener extends ResponseListener {
        void onResult(JsonObjectWrapper response) throws JSONException;

        @Override
        default void onResponse(JsonObjectWrapper response) throws JSONException {
            onResult(response);
        }
    }

    /**
     * A ResponseListener that handles the response itself: either in onResponse or in handle, which
     * onResponse calls.
     */
    public interface ResponseHandler extends ResponseListener {
        default void handle(JsonObjectWrapper response) throws JSONException {
        }

        @Override
        default void onResponse(JsonObjectWrapper response) throws JSONException {
            handle(response);
        }
    }

    /** A request or session the wallet keeps, with the JSON sent as the call's parameter. */
    public static class Request {
        public final JsonObjectWrapper json;
        public final JsonObjectWrapper params;

        public Request(JsonObjectWrapper json) {
            this.json = json;
            this.params = json;
        }
    }

    /** A call's result object as the wallet sent it, kept whole (WalletResultHandler's non-boolean mode). */
    public static final class ResultType {
        public final JsonObjectWrapper json;

        public ResultType(JsonObjectWrapper json) {
            this.json = json;
        }
    }

    /** A chain: its network id (1 Ethereum, 137 Polygon, 0 where none) and SLIP-44 coin type. */
    public static final class ChainId {
        public final JsonObjectWrapper json;
        public final int networkId;
        public final int coinType;

        public ChainId(JsonObjectWrapper json) throws JSONException {
            this.json = json;
            networkId = json.getInt("networkId");
            coinType = json.getInt("coinType");
        }

        public static ChainId create(int networkId, int coinType) {
            JsonObjectWrapper json = new JsonObjectWrapper();
            json.putInt(networkId, "networkId");
            json.putInt(coinType, "coinType");
            try {
                return new ChainId(json);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ChainId)) return false;
            ChainId other = (ChainId) o;
            return networkId == other.networkId && coinType == other.coinType;
        }

        @Override
        public int hashCode() {
            return networkId * 31 + coinType;
        }
    }

    /** A token of a chain: contract address (none for the native coin), name, symbol, decimals. */
    public static final class TokenInfo {
        public final JsonObjectWrapper json;
        public final ChainId chain;
        public final String address;
        public final String name;
        public final String symbol;
        public final int decimals;

        public TokenInfo(JsonObjectWrapper json) throws JSONException {
            this.json = json;
            chain = new ChainId(json.getJsonObject("chain"));
            address = json.optStringOrDefault("address", null);
            name = json.getString("name");
            symbol = json.getString("symbol");
            decimals = json.getInt("decimals");
        }

        /** The chain's native coin (no contract address). */
        public static TokenInfo create(String symbol, String name, ChainId chain, int decimals) {
            JsonObjectWrapper json = new JsonObjectWrapper();
            json.putObject(chain.json, "chain");
            json.putObject(name, "name");
            json.putObject(symbol, "symbol");
            json.putInt(decimals, "decimals");
            try {
                return new TokenInfo(json);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * A network the wallet knows: its chain, name, RPC and explorer URLs, native coin, icons,
     * tags, and the URL of its wallet backend (satoshiUrl, may be missing).
     */
    public static final class ChainInfo {
        public final JsonObjectWrapper json;
        public final ChainId chainId;
        public final String name;
        public final ImmutableList<String> rpcUrls;
        public final ImmutableList<String> explorerUrls;
        public final TokenInfo nativeToken;
        public final ImmutableList<String> iconUrls;
        public final ImmutableList<String> tags;
        public final String satoshiUrl;

        public ChainInfo(JsonObjectWrapper json) throws JSONException {
            this.json = json;
            chainId = new ChainId(json.getJsonObject("chainId"));
            name = json.getString("name");
            rpcUrls = strings(json.optJsonArray("rpcUrls"));
            explorerUrls = strings(json.optJsonArray("explorerUrls"));
            JsonObjectWrapper token = json.optJsonObject("nativeToken");
            nativeToken = token != null ? new TokenInfo(token) : null;
            iconUrls = strings(json.optJsonArray("iconUrls"));
            tags = strings(json.optJsonArray("tags"));
            satoshiUrl = json.optStringOrDefault("satoshiUrl", null);
        }

        public static ChainInfo create(String name, ChainId chainId, ImmutableList<String> rpcUrls,
                ImmutableList<String> explorerUrls, TokenInfo nativeToken,
                ImmutableList<String> iconUrls, ImmutableList<String> tags, String satoshiUrl) {
            JsonObjectWrapper json = new JsonObjectWrapper();
            json.putObject(name, "name");
            json.putObject(chainId.json, "chainId");
            json.putObject(array(rpcUrls), "rpcUrls");
            json.putObject(array(explorerUrls), "explorerUrls");
            json.putObject(nativeToken.json, "nativeToken");
            json.putObject(array(iconUrls), "iconUrls");
            json.putObject(array(tags), "tags");
            if (satoshiUrl != null) {
                json.putObject(satoshiUrl, "satoshiUrl");
            }
            try {
                return new ChainInfo(json);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static ImmutableList<String> strings(JsonArrayWrapper array) throws JSONException {
        ImmutableList.Builder<String> builder = ImmutableList.builder();
        for (int i = 0; array != null && i < array.length(); i++) {
            builder.add(array.getString(i));
        }
        return builder.build();
    }

    private static JsonArrayWrapper array(ImmutableList<String> values) {
        JsonArrayWrapper array = new JsonArrayWrapper();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** A wallet (account) and the chains it holds addresses on. */
    public static final class Wallet {
        public final JsonObjectWrapper json;
        public final String id;
        public final ImmutableList<ChainId> chains;

        public Wallet(JsonObjectWrapper json) throws JSONException {
            this.json = json;
            id = json.getString("id");
            ImmutableList.Builder<ChainId> builder = ImmutableList.builder();
            JsonArrayWrapper array = json.optJsonArray("chains");
            for (int i = 0; array != null && i < array.length(); i++) {
                builder.add(new ChainId(array.getJsonObject(i)));
            }
            chains = builder.build();
        }
    }

    /**
     * A transaction waiting for the user's confirmation, as the wallet describes it: recipient,
     * amount and fee in their currencies, call data, gas, and the amount's icon and fiat value.
     */
    public static final class TransactionInfo {
        public final JsonObjectWrapper json;
        public final String to;
        public final String value;
        public final String currency;
        public final String fee;
        public final String feeCurrency;
        public final String data;
        public final String iconUrl;
        public final String fiatCurrency;
        public final String fiatValue;
        public final Gas gas;

        public TransactionInfo(JsonObjectWrapper json) throws JSONException {
            this.json = json;
            to = json.getString("to");
            value = json.getString("value");
            currency = json.getString("currency");
            fee = json.getString("fee");
            feeCurrency = json.getString("feeCurrency");
            data = json.optStringOrDefault("data", null);
            iconUrl = json.optStringOrDefault("iconUrl", null);
            fiatCurrency = json.optStringOrDefault("fiatCurrency", null);
            fiatValue = json.optStringOrDefault("fiatValue", null);
            JsonObjectWrapper gasJson = json.optJsonObject("gas");
            gas = gasJson != null ? new Gas(gasJson) : null;
        }

        /** The gas offered: limit and price per unit. */
        public static final class Gas {
            public final String limit;
            public final String price;

            public Gas(JsonObjectWrapper json) throws JSONException {
                limit = json.getString("limit");
                price = json.getString("price");
            }
        }
    }

    /** Answers a request with an error; a null id is sent as JSON null. */
    public static void respond(Callback<String> callback, Object id, JsonRpc.ErrorCode errorCode) {
        JsonObjectWrapper error = new JsonObjectWrapper();
        error.putInt(errorCode.code, "code");
        error.putObject(errorCode.message, "message");
        JsonObjectWrapper reply = new JsonObjectWrapper();
        reply.putObject("2.0", "jsonrpc");
        reply.putObject(id, "id");
        reply.putObject(error, "error");
        callback.onResult(reply.toString());
    }

    public static void sendReply(Callback<String> callback, Object id, JsonRpc.ErrorCode errorCode) {
        respond(callback, id, errorCode);
    }

    /** Answers request with result, under the request's id. */
    public static void deliverResult(JsonObjectWrapper request, Callback<String> callback, Object result) {
        JsonObjectWrapper reply = new JsonObjectWrapper();
        reply.putObject("2.0", "jsonrpc");
        reply.putObject(request.json.opt("id"), "id");
        reply.putObject(result, "result");
        callback.onResult(reply.toString());
    }

    public static void onStringResult(JsonObjectWrapper request, Callback<String> callback, String result) {
        deliverResult(request, callback, result);
    }

    public static void onBooleanResult(JsonObjectWrapper request, Callback<String> callback, Boolean result) {
        deliverResult(request, callback, result);
    }

    public static void sendBooleanReply(JsonObjectWrapper request, Callback<String> callback, Boolean result) {
        deliverResult(request, callback, result);
    }

    /**
     * Passes a response's result to callback as type (made from the result's JSON object), or an
     * ImmutableList of them when the result is an array. An error, a missing result or one that
     * does not parse gives null.
     */
    public static <T> void parseResult(Callback callback, JsonObjectWrapper response, Class<T> type) {
        Object parsed = null;
        try {
            if (!response.has("error") && response.has("result")) {
                Object result = response.getValue("result");
                Constructor<T> constructor = type.getConstructor(JsonObjectWrapper.class);
                if (result instanceof JsonArrayWrapper) {
                    JsonArrayWrapper array = (JsonArrayWrapper) result;
                    ImmutableList.Builder<T> builder = ImmutableList.builder();
                    for (int i = 0; i < array.length(); i++) {
                        builder.add(constructor.newInstance(array.getJsonObject(i)));
                    }
                    parsed = builder.build();
                } else if (result instanceof JsonObjectWrapper) {
                    parsed = constructor.newInstance(result);
                }
            }
        } catch (JSONException | NoSuchMethodException | InstantiationException
                | IllegalAccessException | InvocationTargetException e) {
            parsed = null;
        }
        callback.onResult(parsed);
    }

    public static <T> void dispatch(Callback callback, JsonObjectWrapper response, Class<T> type) {
        parseResult(callback, response, type);
    }

    /** The wallet account's state source. */
    public final unnamed.WalletAccountSource accountSource = new unnamed.WalletAccountSource();
}
