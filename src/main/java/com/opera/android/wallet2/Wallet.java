package com.opera.android.wallet2;

import com.opera.api.Callback;

import org.chromium.base.annotations.CalledByNative;
import org.json.JSONException;

import unnamed.JsonObjectWrapper;
import unnamed.JsonRpc;

/**
 * Routes one incoming JSON-RPC text to the wallet RPC by message type and answers anything that
 * cannot be handled with a parse error.
 */
public class Wallet {
    @CalledByNative
    public static void incoming(WalletRpc _rpc, String txt, Callback<String> cb) {
        try {
            JsonObjectWrapper o = new JsonObjectWrapper(txt);
            switch (JsonRpc.getMessageType(o)) {
                case 0:
                    // Handled with the callback, so a reply can be sent back.
                    _rpc.handleRequest(o, cb);
                    break;
                // Types 1 and 2 get no callback, so no reply is sent for them from here.
                case 1:
                case 2:
                    _rpc.handleMessage(o);
                    break;
                // An unknown message type gets the same reply as unparseable text.
                default:
                    WalletRpc.respond(cb, null, JsonRpc.ErrorCode.PARSE_ERROR);
            }
        } catch (JSONException e) {
            // Input that can't be parsed is answered with a parse error.
            WalletRpc.respond(cb, null, JsonRpc.ErrorCode.PARSE_ERROR);
        }
    }
}
