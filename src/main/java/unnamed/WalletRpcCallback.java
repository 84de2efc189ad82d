/*
 * Routes an RPC result to one of two WalletRpc handlers, chosen by the type given at construction,
 * passing along the held wallet and downstream callback.
 */
package unnamed;

import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

public final class WalletRpcCallback
        implements Callback {
    public final int type;
    public final JsonObjectWrapper wallet;
    public final Callback callback;

    public WalletRpcCallback(JsonObjectWrapper wallet, Callback callback, int type) {
        this.type = type;
        this.wallet = wallet;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object result) {
        switch (type) {
            // Type 0 treats the result as a String, and any other type treats it as a Boolean. A
            // result of the other kind throws ClassCastException.
            case 0:
                WalletRpc.onStringResult(wallet, callback, (String) result);
                break;

            default:
                WalletRpc.onBooleanResult(wallet, callback, (Boolean) result);
                break;
        }

    }
}
