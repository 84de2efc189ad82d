/*
 * Connects one browser tab's web3 requests to wallet sessions opened over WalletRpc. A request
 * that has a session for its chain is rewritten and sent through handleRequest; the rest wait in
 * pendingRequests, and processPending asks for a session for the head of that queue. putSession
 * and updateSession store what that produced and call drainPending, which sends queued requests in
 * order until one still lacks a session. Wallet events are forwarded to the page only for sessions
 * held in sessions, and onContentDestroyed ends every session and unregisters the tab.
 */
package com.opera.android.wallet2;

import J.N;

import android.util.Pair;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.api.Callback;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BrowserEventSink;
import unnamed.CallbackDispatcher3;
import unnamed.CallbackDispatcher6;
import unnamed.ChainIdFilter;
import unnamed.ColorCallbackBase;
import unnamed.EndSessionCallback;
import unnamed.Filter2;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.JsonRpc;
import kotlin.collections.builders.ListBuilder;
import unnamed.ObserverBinding;
import unnamed.SessionMap;
import unnamed.SessionTerminator;
import unnamed.SwitchCallback2;
import unnamed.WalletAccountKey;
import unnamed.WalletBalanceCallback;
import unnamed.WalletItemCollector;
import unnamed.WalletKey;
import unnamed.WalletListObserver;
import unnamed.WalletResponseCallback;
import unnamed.WalletResultHandler;
import unnamed.Web3Errors;
import unnamed.Web3PermissionStore;
import unnamed.Web3SessionCallback;

public final class DappSession extends ColorCallbackBase implements WalletRpc.SessionListener {
    /**
     * Requests waiting for a wallet session, in arrival order.
     */
    public final ArrayDeque<Web3Provider.Session> pendingRequests = new ArrayDeque<>();

    /**
     * Open wallet sessions of this tab, keyed by chain.
     */
    public final SessionMap sessions;

    public final WalletItemCollector accountSource;
    public final ChromiumContent tab;
    public final WalletRpc rpc;

    public final Web3PermissionStore permissionStore;
    public final PendingCallbacks pendingCallbacks;
    /**
     * Every use casts delegate to ProviderRequestHandler and registry to ProviderEventHandler, so
     * any other implementation of these interfaces fails at its first use.
     */
    public final ProviderLookup delegate;
    public final SessionFactory registry;

    public DappSession(ChromiumContent tab, PendingCallbacks pendingCallbacks, WalletRpc rpc, WalletItemCollector accountSource, BrowserEventSink eventSink, ProviderRequestHandler delegate, ProviderEventHandler registry) {
        this.pendingCallbacks = pendingCallbacks;
        this.sessions = new SessionMap();
        this.tab = tab;
        this.rpc = rpc;
        this.accountSource = accountSource;
        this.delegate = delegate;
        this.registry = registry;
        tab.addObserver(this);
        this.permissionStore = new Web3PermissionStore(pendingCallbacks, eventSink);

        // Added here and removed again in onContentDestroyed.
        registry.provider.openTabs.add(tab.getId());
    }

    /**
     * Neither interface declares methods; they only type the fields above.
     */
    public interface SessionFactory {}

    public interface ProviderLookup {}

    /**
     * Picks the first wallet, in list order, with a chain whose coin type matches chainId and
     * whose networkId is 1 when chainId is 60, and 0 otherwise. That pair goes to the callback. No
     * match rejects the chain's queued requests with type 2, and an empty list rejects them with
     * type 6. Example: for chainId 60 and one wallet with chains of networkId 137 and then 1, the
     * second chain is chosen.
     */
    public static void findMatch(DappSession sess, int chainId, Callback<Pair<WalletRpc.Wallet, WalletRpc.ChainId>> callback, ImmutableList<WalletRpc.Wallet> wallets) {
        if (!wallets.isEmpty()) {
            int i = chainId != 60 ? 0 : 1;

            Pair match = null;
            cursor:
            for (WalletRpc.Wallet wallet : wallets) {
                for (WalletRpc.ChainId chain : wallet.chains) {
                    if (Web3Provider.chainIdMatches(chainId, chain.coinType) && chain.networkId == i) {
                        match = Pair.create(wallet, chain);
                        break cursor;
                    }
                }
            }
            if (match == null) {
                sess.rejectPending(2, new ChainIdFilter(chainId));
            } else {
                callback.onResult2(match);
            }
        } else {
            sess.rejectPending(6, new ChainIdFilter(chainId));
        }
    }

    /**
     * Replaces a single object in "params" with an array of its values for the given keys.
     */
    public static void putParams(JsonObjectWrapper json, String[] keys) {
        // Only a params array of exactly one object changes. newParams is built in full before it
        // replaces params, so a JSONException on any key leaves json as it was. Example: params
        // [{"path":"x"}] with keys {"path"} becomes ["x"].
        try {
            JsonArrayWrapper params = json.getJsonArray("params");
            if (params.length() == 1) {
                JsonObjectWrapper request = params.getJsonObject(0);
                JsonArrayWrapper newParams = new JsonArrayWrapper();
                for (String key : keys) {
                    newParams.put(request.getValue(key));
                }
                json.putObject(newParams, "params");
            }
        } catch (JSONException e) {
            // Leave the parameters unchanged.
        }
    }

    /**
     * Sends queued requests that already have a session, then starts a session for the first
     * one that has none.
     */
    public final void drainPending() {
        Web3Provider.Session session;
        ArrayDeque<Web3Provider.Session> deque;
        // Example: with queue A (chain 1, find returns a session), B (chain 2, none) and C (chain
        // 1), A is sent and processPending runs for B. C stays queued behind B even though its
        // session exists.
        while (true) {
            deque = this.pendingRequests;
            session = deque.peekFirst();
            if (session == null) {
                return;
            }
            int chainId = session.code;
            String origin = session.origin;
            WalletRequest already = this.sessions.find(chainId, origin);
            if (already == null) {
                break;
            }
            deque.removeFirst();
            handleRequest(already, session.account, session.timestamp);
        }
        // The head stays in the queue while its session is sought; a later drainPending sends it
        // once find returns the session.
        processPending(session);
    }

    /**
     * Rewrites a page request for the wallet and sends it on the given session via
     * wallet_web3CallSession, with ResponseCallback taking the reply. A message type other than 0,
     * or JSON that fails to parse, is answered -1 "No wallet".
     */
    public final void handleRequest(WalletRequest request, String requestJson, long timestamp) {
        try {
            JsonObjectWrapper json = new JsonObjectWrapper(requestJson);
            if (!json.has("jsonrpc")) {
                json.putObject("2.0", "jsonrpc");
            }
            if (JsonRpc.getMessageType(json) == 0) {
                WalletRpc.ChainId chain = request.chain;
                int messageId;
                String methodStr = json.getString("method");
                messageId = -1;

                // op_enable is answered here and eth_requestAccounts becomes eth_accounts.
                // getDidDoc and signMessage become interchain_ methods only on chains whose coin
                // type matches 0x76, and any other method is sent unchanged.
                switch (methodStr) {
                    case "op_enable":
                        messageId = 0;
                        break;
                    case "eth_requestAccounts":
                        messageId = 1;
                        break;
                    case "getDidDoc":
                        messageId = 2;
                        break;
                    case "signMessage":
                        messageId = 3;
                        break;
                }

                if (messageId == 0) {
                    // Answered locally with the session's address.
                    ChromiumContent tab = this.tab;
                    if (tab.isDestroyed()) {
                        Web3Provider.sendError(-1, timestamp, "Tab has been closed");
                    } else {
                        JsonArrayWrapper addresses = new JsonArrayWrapper();
                        addresses.put(request.address);
                        N.MpJ_Av5r(addresses.toString(), timestamp);
                    }
                    return;
                } else if (messageId == 1) {
                    json.putObject("eth_accounts", "method");
                } else if (messageId != 2) {
                    if (messageId == 3 && Web3Provider.chainIdMatches(0x76, chain.coinType)) {
                        json.putObject("interchain_signMessage", "method");
                        // Example: params [{"message":"m","method":"k","path":"p"}] becomes
                        // ["m","k","p"].
                        putParams(json, new String[] {"message", "method", "path"});
                    }
                } else if (Web3Provider.chainIdMatches(0x76, chain.coinType)) {
                    json.putObject("interchain_getDidDoc", "method");
                    putParams(json, new String[] {"path"});
                }
            } else {
                Web3Provider.sendError(-1, timestamp, "No wallet");
                return;
            }

            // The page's id is replaced by our own and restored in the response.
            Object originalId = null;
            boolean keepId = json.has("id");
            if (keepId) {
                originalId = json.getValue("id");
            }
            // The counter lives on the provider and is post-incremented, so each call gets a new
            // value. With nextRequestId 5 the id is "ofaweb3-5" and the counter becomes 6.
            json.putObject("ofaweb3-" + ((ProviderRequestHandler) this.delegate).provider.nextRequestId++, "id");
            WalletRpc rpc = this.rpc;
            int sessionId = request.sessionId;
            ResponseCallback resp = new ResponseCallback(this, timestamp, keepId, originalId);
            rpc.call("wallet_web3CallSession", new WalletResponseCallback(resp), json.toString(), sessionId);
            return;
        } catch (JSONException e) {
            Web3Provider.sendError(-1, timestamp, "No wallet");
        }
    }

    /**
     * Removes and answers every queued request the predicate accepts. The loop walks a copy, so
     * removing from the deque does not disturb it, and a false from remove skips a request already
     * taken out. When the tab is closed, the answer is -1 "Tab has been closed" in place of the
     * Web3Errors code and message for errorType.
     */
    public final void rejectPending(int errorType, Filter2 predicate) {
        ArrayList copy = new ArrayList<>(this.pendingRequests);
        Iterator iterator = copy.iterator();

        while (iterator.hasNext()) {
            Web3Provider.Session session = (Web3Provider.Session) iterator.next();
            if (predicate.test(session) && this.pendingRequests.remove(session)) {
                ChromiumContent tab = this.tab;
                if (tab.isDestroyed()) {
                    Web3Provider.sendError(-1, session.timestamp, "Tab has been closed");
                } else {
                    long timestamp = session.timestamp;
                    Web3Provider.sendError(Web3Errors.code(errorType), timestamp, Web3Errors.message(errorType));
                }
            }
        }
    }

    /**
     * When sessions holds one found for the chain with a null origin, a mismatched coin type waits
     * on the app's request list for a new session. A matching coin type sends
     * wallet_web3UpdateSession with the request's origin, or with null when both origins are
     * equal. The request stays queued meanwhile.
     */
    public final void processPending(Web3Provider.Session session) {
        int chainId = session.code;
        WalletRequest requestWithPrivacySetToAddress = this.sessions.find(chainId, null);
        String origin = session.origin;
        if (requestWithPrivacySetToAddress != null) {
            String origin2 = requestWithPrivacySetToAddress.origin;
            if (origin2.equals(origin)) {
                origin = null;
            }
            if (!Web3Provider.chainIdMatches(chainId, requestWithPrivacySetToAddress.chain.coinType)) {
                Web3SessionCallback pf = new Web3SessionCallback(this, requestWithPrivacySetToAddress, origin, chainId);
                new ObserverBinding<>(((ProviderRequestHandler) this.delegate).provider.appContext.getRequests(), new WalletListObserver(chainId, 1, this, pf));
            } else {
                WalletRequest newRequest = requestWithPrivacySetToAddress.copyWith(null, null, origin, null);
                CallbackDispatcher6 pf2 = new CallbackDispatcher6(6, this, session, newRequest);
                this.rpc.call("wallet_web3UpdateSession", new WalletResultHandler(0, pf2), newRequest.params);
            }
            return;
        }
        // No session for this chain yet: start one with a known account, if any.
        WalletAccountKey head = this.accountSource.collectWalletItems(this.tab, origin).get(chainId);
        // A known account opens the session with its rpc and token, and chainId 60 without one
        // opens it with neither. Any other chain waits on the app's request list through
        // WalletBalanceCallback.
        if (head != null) {
            rpc.startSession(origin, head.rpc, head.token, new CallbackDispatcher3(this, 8, session), this);
        } else if (chainId == 60) {
            rpc.startSession(origin, null, null, new SwitchCallback2(this, 6, session), this);
        } else {
            WalletBalanceCallback pf4 = new WalletBalanceCallback(this, origin, chainId);
            new ObserverBinding<>(((ProviderRequestHandler) this.delegate).provider.appContext.getRequests(), new WalletListObserver(chainId, 1, this, pf4));
        }
    }

    /**
     * Copies each chain key and session into a new list in SparseArray key order, which is
     * ascending, so later changes to sessions do not show in it.
     */
    public final List<WalletKey> snapshotSessions() {
        SessionMap sessions = this.sessions;
        ListBuilder<WalletKey> result = new ListBuilder<>();
        SparseArray<WalletRequest> sessions2 = sessions.byChain;
        int size = sessions2.size();
        for (int i = 0; i < size; i++) {
            WalletRequest value = sessions2.valueAt(i);
            int key = sessions2.keyAt(i);
            result.add(new WalletKey(key, value));
        }
        return result.build();
    }

    /**
     * Stores the session opened for a chain, or rejects the requests waiting for it when none
     * could be opened.
     */
    public final void putSession(int chainId, WalletRequest request) {
        // A null request means no session was opened. Error type 7 goes to the chain's queued
        // requests, and drainPending then moves on to whatever is still waiting.
        if (request == null) {
            Web3Provider.Session firstPending = this.pendingRequests.peekFirst();
            rejectPending(7, new ChainIdFilter(chainId));
            drainPending();
        } else {
            this.sessions.byChain.put(chainId, request);
            // Draining right after storing sends the requests that waited for this chain.
            drainPending();
        }
    }

    public final void updateSession(int chainId, WalletRequest request, Boolean result) {
        // A null or false result counts as failure. The session with the request's sessionId is
        // taken out of sessions, dropped from rpc.listeners and ended with wallet_web3EndSession.
        if (result != null && result.booleanValue()) {
            this.sessions.byChain.put(chainId, request);
        } else {
            SessionMap sessions = this.sessions;
            int sessionId = request.sessionId;
            int index = sessions.indexOfSessionId(sessionId);
            WalletRequest session;
            if (index < 0) {
                session = null;
            } else {
                SparseArray<WalletRequest> sessions2 = sessions.byChain;
                session = sessions2.valueAt(index);
                sessions2.removeAt(index);
            }
            if (session != null) {
                WalletRpc rpc = this.rpc;
                int sessionId2 = session.sessionId;
                rpc.listeners.remove(sessionId2);
                rpc.call("wallet_web3EndSession", new EndSessionCallback(), sessionId2);
            }
        }
        // Drains in both cases, so the queue moves on whether or not the update succeeded.
        drainPending();
    }

    /**
     * The return value tells the caller whether the event was forwarded to the page.
     */
    @Override
    public final boolean onEvent(int sessionId, String event, JsonArrayWrapper args) {
        SessionMap set = this.sessions;
        int index = set.indexOfSessionId(sessionId);
        // Events are only forwarded for sessions this tab holds.
        WalletRequest request = index < 0 ? null : set.byChain.valueAt(index);
        if (request != null) {
            int size = args.length();
            // Each argument is passed on as a JSON literal.
            String[] jsonArgs = new String[size];
            // Example: arguments a (a string), 5 and true give a in quotes, 5 and true.
            // JSONObject.NULL reaches toString, which also yields null.
            for (int i = 0; i < size; i++) {
                try {
                    Object item = args.get(i);
                    if (item == null) {
                        jsonArgs[i] = "null";
                    } else if (item instanceof String) {
                        jsonArgs[i] = JSONObject.quote((String) item);
                    } else if (item instanceof Number) {
                         jsonArgs[i] = JSONObject.numberToString((Number) item);
                    } else {
                         // booleans, JSONArray and JSONObject if they are present
                         jsonArgs[i] = item.toString();
                    }
                } catch (JSONException e) {
                    // An unreadable element is sent as null, so the argument count stays the same.
                    jsonArgs[i] = "null";
                }
            }
            N.MqvYbZH6(this.tab.getWebContents(), event, jsonArgs);

            return true;
        }
        return false;
    }

    @Override
    public final void onSessionUpdated(WalletRequest request) {
        SessionMap set = this.sessions;
        int index = set.indexOfSessionId(request.sessionId);
        // Sessions this tab does not hold are ignored; a held one is replaced in place and keeps
        // its chain key.
        if (index >= 0) {
            set.byChain.setValueAt(index, request);
        }
    }

    @Override
    public final void onSessionEnded(WalletRequest request) {
        SessionMap set = this.sessions;
        int index = set.indexOfSessionId(request.sessionId);
        // Only the local entry is removed; unlike updateSession, no end call goes to the wallet
        // here.
        if (index >= 0) {
            SparseArray<WalletRequest> byChain = set.byChain;
            WalletRequest removed = byChain.valueAt(index);
            byChain.removeAt(index);
        }
    }

    /**
     * Removes the pending-callback observer only when its state is nonzero, and clears both of its
     * queues so no waiting callback runs. Each held session is then passed with its chain to
     * SessionTerminator, and the tab is dropped from the provider's sessions and open tabs; the
     * (Object) cast removes the id by value.
     */
    public final void onContentDestroyed(ChromiumContent chromiumContent) {
        PendingCallbacks pdb = this.pendingCallbacks;
        if (pdb.state != 0) {
            pdb.owner.getRequests().removeObserver(pdb);
        }
        pdb.pendingResults.clear();
        pdb.pendingActions.clear();
        SessionTerminator endSession = new SessionTerminator(this);
        SessionMap sessions = this.sessions;
        SparseArray<WalletRequest> sessions2 = sessions.byChain;
        int s = sessions2.size();
        for (int b = 0; b < s; b++) {
            endSession.invoke(sessions2.keyAt(b), sessions2.valueAt(b));
        }
        ((ProviderEventHandler) this.registry).provider.sessions.remove(chromiumContent);
        ((ProviderEventHandler) this.registry).provider.openTabs.remove((Object) this.tab.getId());
    }

}
