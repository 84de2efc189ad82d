/*
 * Wallet request parsed from JSON. The constructor reads address, chain, origin and sessionId as
 * required fields and state as optional, defaulting to null. copyWith copies the JSON, overwrites
 * the given fields and parses the result again, so a copy goes through the same constructor checks
 * as any other request.
 */
package com.opera.android.wallet2;

import java.util.Iterator;

import org.json.JSONException;

import unnamed.JsonObjectWrapper;

public final class WalletRequest extends WalletRpc.Request {
    public final String address;
    public final WalletRpc.ChainId chain;
    public final String origin;
    public final int sessionId;
    public final String state;

    public WalletRequest(JsonObjectWrapper json) throws JSONException {
        super(json);
        address = this.json.getString("address");
        chain = new WalletRpc.ChainId(this.json.getJsonObject("chain"));
        origin = this.json.getString("origin");
        sessionId = this.json.getInt("sessionId");
        state = this.json.optStringOrDefault("state", null);
    }

    /**
     * Null arguments keep the old values, and all four null returns this unchanged. When newState
     * equals the empty string, the state key is left out of the copy: copyWith(null, null, null,
     * "") copies every key except state, so the new request's state is null. Keys that fail to
     * read are skipped silently.
     */
    public final WalletRequest copyWith(String newAddress, WalletRpc.ChainId chainId, String newOrigin, String newState) {
        if (newAddress == null && chainId == null && newOrigin == null && newState == null) {
            return this;
        }
        boolean isEmpty = "".equals(newState);
        JsonObjectWrapper jsonObject = new JsonObjectWrapper();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String next = keys.next();
            if (!isEmpty || !next.equals("state")) {
                try {
                    jsonObject.putObject(json.getValue(next), next);
                } catch (JSONException ignored) {
                }
            }
        }
        if (newAddress != null) {
            jsonObject.putObject(newAddress, "address");
        }
        if (chainId != null) {
            jsonObject.putObject(chainId.json, "chain");
        }
        if (newOrigin != null) {
            jsonObject.putObject(newOrigin, "origin");
        }
        if (!(newState == null || isEmpty)) {
            jsonObject.putObject(newState, "state");
        }
        try {
            return new WalletRequest(jsonObject);
        } catch (JSONException e) {
            // A copy that no longer parses is rethrown as an unchecked IllegalArgumentException,
            // so callers need not handle JSONException.
            throw new IllegalArgumentException(e);
        }
    }
}
