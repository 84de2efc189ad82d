/*
 * Turns RPC response callbacks into notifications sent through a JsonRpcClient, each tagged with
 * the request id fixed at construction. Success calls pass true as the second argument and
 * failures pass false. The payload is the result, null, or an error object.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class RpcCallbackAdapter implements JsonRpcClient.ResponseCallback {
    public final JsonRpcClient delegate;
    public final long requestId;

    public RpcCallbackAdapter(JsonRpcClient client, long requestId) {
        this.delegate = client;
        this.requestId = requestId;
    }

    @Override
    public final void onValue(Object result, HashMap extras) {
        this.delegate.sendNotification(this.requestId, true, extras, result, true);
    }

    @Override
    public final void onSuccess(HashMap extras) {
        this.delegate.sendNotification(this.requestId, true, extras, (Object) null, false);
    }

    @Override
    public final void onFailure(JsonRpcClient.RpcError rpcError, Map<String, Object> map) {
        JsonRpcClient client = this.delegate;
        long requestId = this.requestId;
        JsonObjectWrapper jsonObjectWrapper = new JsonObjectWrapper();
        int layer = rpcError.type;
        // The error type maps 1 to method, 2 to remote-rpc, 3 to local-rpc and any other value to
        // a fixed fallback string, stored under the layer key.
        jsonObjectWrapper.putObject(layer != 1 ? layer != 2 ? layer != 3 ? "pinkypieunknownpinkypie" : "local-rpc" : "remote-rpc" : "method", "layer");
        jsonObjectWrapper.putObject(rpcError.message, "message");
        String domain = rpcError.domain;
        // Domain and code are optional and are left out of the error object when null.
        if (domain != null) {
            jsonObjectWrapper.putObject(domain, "domain");
        }
        String code = rpcError.code;
        if (code != null) {
            jsonObjectWrapper.putObject(code, "code");
        }
        client.sendNotification(requestId, false, map, jsonObjectWrapper, true);
    }
}
