package unnamed;

import com.opera.android.wallet2.WalletRpc;

/** Runs its task once the wallet answered the call, whatever the answer (wallet_restoreWallet). */
public final class RpcCompletionCallback implements WalletRpc.ResponseListener {
    public final Runnable task;

    public RpcCompletionCallback(Runnable task) {
        this.task = task;
    }

    @Override
    public final void onResponse(JsonObjectWrapper response) {
        task.run();
    }
}
