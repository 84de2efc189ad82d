/*
 * Delivers the wallet's reply to a page request made in DappSession.handleRequest. Errors are
 * forwarded with their code and message, and a successful reply gets the page's own id back in
 * place of the one handleRequest set. A closed tab or a missing reply is answered with -1.
 */
package com.opera.android.wallet2;

import J.N;

import com.opera.api.Callback;

import org.json.JSONException;

import unnamed.JsonObjectWrapper;
import unnamed.JsonRpc;

public final class ResponseCallback implements Callback<String> {
    public final DappSession session;
    public final long requestId;
    public final boolean keepId;
    public final Object originalId;

    public ResponseCallback(DappSession session, long requestId, boolean keepId, Object originalId) {
        this.session = session;
        this.requestId = requestId;
        this.keepId = keepId;
        this.originalId = originalId;
    }

    @Override
    public void onResult2(String response) {
        Object id = this.originalId;
        if (session.tab.isDestroyed()) {
            // The tab which made the request closed.
            Web3Provider.sendError(-1, requestId, "Tab has been closed");
        } else if (response == null) {
            Web3Provider.sendError(-1, requestId, "No wallet");
        } else {
            try {
                JsonObjectWrapper json = new JsonObjectWrapper(response);

                if (JsonRpc.getMessageType(json) == 2) {
                    JsonObjectWrapper error = json.getJsonObject("error");
                    // A missing code becomes -1, and a missing message becomes an empty string.
                    Web3Provider.sendError(error.optInt(-1, "code"), requestId, error.optStringOrDefault("message", ""));
                    return;
                } else if (json.has("id")) {
                    // Restore the page's own id, or drop it if the page sent none.
                    if (this.keepId) {
                        // Example: a page that sent id 7 gets 7 back in place of the ofaweb3- id,
                        // while a page that sent none gets a reply with no id key.
                        json.putObject(id, "id");
                    } else {
                        JsonObjectWrapper.wrap(json.json.remove("id"));
                    }
                    response = json.toString();
                }
            } catch (JSONException e) {
                // Forward the response as received.
            }
            // Reached on success and on a parse failure; after a parse failure the reply text is
            // sent unchanged.
            N.MpJ_Av5r(response, requestId);
        }
    }
}
