/*
 * Adapts a wallet RPC result to a Callback. Mode 0 reads the boolean "result" field; every other
 * mode passes the whole object to WalletRpc.dispatch with ResultType.
 */
package unnamed;

import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

import org.json.JSONException;

public final class WalletResultHandler implements WalletRpc.ResultListener {
    public final Callback callback;
    public final int mode;

    public WalletResultHandler(int mode, Callback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(JsonObjectWrapper jsonObject) throws JSONException {
        int mode = this.mode;

        switch (mode) {
            case 0:
                try {
                    callback.onResult(jsonObject.getBoolean("result"));
                    return;
                } catch (JSONException e) {
                    // On a parse failure, the callback first receives null so it is still
                    // answered, and then the exception is rethrown to the caller.
                    callback.onResult(null);
                    throw e;
                }
            default:
                WalletRpc.dispatch(callback, jsonObject, WalletRpc.ResultType.class);
                return;
        }
    }
}
