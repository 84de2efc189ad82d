/*
 * One callback class with two behaviours picked by kind: kind 0 answers a wallet RPC request with
 * an error code, and any other kind answers it with a Boolean result.
 */
package unnamed;

import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

import org.json.JSONObject;

public final class WalletRpcCallback2 implements Callback {
    public final int kind;
    public final JsonObjectWrapper request;
    public final Callback callback;

    public WalletRpcCallback2(JsonObjectWrapper request, Callback callback, int kind) {
        this.kind = kind;
        this.request = request;
        this.callback = callback;
    }

    @Override // com.opera.api.Callback
    public final void onResult2(Object obj) {
        int kind = this.kind;
        Callback callback = this.callback;
        JsonObjectWrapper request = this.request;
        switch (kind) {
            case 0: {
                JsonRpc.ErrorCode errorCode = (JsonRpc.ErrorCode) obj;
                // The request's id is echoed in the reply; a missing id or JSON null gives a null
                // id, and any other value is wrapped.
                Object id = request.json.opt("id");
                WalletRpc.sendReply(callback, id == JSONObject.NULL || id == null ? null : JsonObjectWrapper.wrap(id), errorCode);
                return;
            }
            default:
                // obj must be a Boolean here, or the cast throws ClassCastException.
                WalletRpc.sendBooleanReply(request, callback, (Boolean) obj);
                return;
        }
    }
}
