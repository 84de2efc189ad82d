/*
 * Turns an asynchronous HTTP reply to a JSON-RPC request into a call on one of two ValueCallbacks.
 * The raw "result" string goes to resultCallback, and failures go to errorCallback. A transport
 * failure, a non-success status, message type 0 or 3, or a body that cannot be read or parsed each
 * report null. Only a JSON-RPC error object reports a CallError.
 */
package com.opera.android.wallet.ens;

import java.io.IOException;

import org.json.JSONException;

import unnamed.Article;
import unnamed.Call;
import unnamed.JsonObjectWrapper;
import unnamed.JsonRpc;
import unnamed.ResponseCallback2;
import unnamed.ValueCallback;

public final class JsonRpcCallback implements ResponseCallback2 {

    public final ValueCallback errorCallback;
    public final ValueCallback resultCallback;

    public JsonRpcCallback(ValueCallback errorCallback, ValueCallback resultCallback) {
        this.errorCallback = errorCallback;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        errorCallback.onValue(null);
    }

    @Override
    public void onResponse(Call call, Article response) {
        if (!response.isSuccessful()) {
            errorCallback.onValue(null);
            response.close();
            return;
        }
        try {
            var json = new JsonObjectWrapper(response.body.string());

            // 1 carries a result, 2 an error object; 0 and 3 carry nothing usable
            switch (JsonRpc.getMessageType(json)) {
                case 0:
                    errorCallback.onValue(null);
                    break;
                case 1:
                    // The result is passed on as the raw string. Any decoding into a typed value
                    // is left to the adapted resultCallback.
                    var data = json.getString("result");
                    resultCallback.onValue(data);
                    break;
                case 2:
                    var errorJson = json.getJsonObject("error");
                    // code and message are read, but only a bare CallError is passed on.
                    errorJson.getInt("code");
                    errorJson.getString("message");
                    errorCallback.onValue(new ContractCaller.CallError());
                    break;
                case 3:
                    errorCallback.onValue(null);
                    break;
            }
        } catch (JSONException e) {
            errorCallback.onValue(null);
        } catch (IOException e) {
            errorCallback.onValue(null);
        }
    }
}
