package unnamed;

import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

/**
 * The wallet RPC's answer to a call, parsed by kind and handed to the callback (null when the
 * wallet answered an error). Kind 1 (wallet_getChains): an ImmutableList of WalletRpc.ChainInfo.
 */
public final class RpcResultCallback implements WalletRpc.ResponseListener {
    public final int kind;
    public final Callback callback;

    public RpcResultCallback(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResponse(JsonObjectWrapper response) {
        switch (kind) {
            case 1:
                WalletRpc.parseResult(callback, response, WalletRpc.ChainInfo.class);
                return;
            default:
                return;
        }
    }
}
