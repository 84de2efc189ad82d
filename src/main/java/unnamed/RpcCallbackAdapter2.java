/*
 * Passes the boolean "result" of a wallet RPC response to the callback. If that value cannot be
 * read, the callback still gets null before the JSONException is rethrown, so the callback always
 * hears back and the caller still sees the error.
 */
package unnamed;

import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

import org.json.JSONException;

public final class RpcCallbackAdapter2 implements WalletRpc.ResponseHandler {
    public final Callback callback;

    public RpcCallbackAdapter2(Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(JsonObjectWrapper jsonObjectReader) throws JSONException {
        Callback callback = this.callback;
        try {
            callback.onResult2(jsonObjectReader.getBoolean("result"));
        } catch (JSONException e) {
            callback.onResult2(null);
            throw e;
        }
    }
}
