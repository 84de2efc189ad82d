/*
 * On a result, starts a wallet RPC session for the stored account on the chain id carried in the
 * result Pair. Each session response is handed to the DappSession's putSession together with the
 * stored networkId.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

public final class WalletBalanceCallback implements Callback {
    public final String accountAddress;
    public final int networkId;
    public final DappSession wallet;

    public WalletBalanceCallback(DappSession dappSession, String accountAddress, int networkId) {
        this.wallet = dappSession;
        this.accountAddress = accountAddress;
        this.networkId = networkId;
    }

    @Override
    public final void onResult2(Object obj) {
        String str = this.accountAddress;
        // obj must be a Pair whose second element is the matching WalletRpc.ChainId
        // (DappSession.findMatch). The first element, the wallet, is ignored.
        Pair pair = (Pair) obj;
        DappSession dappSession = this.wallet;
        WalletRpc walletRpc = dappSession.rpc;
        WalletRpc.ChainId params = (WalletRpc.ChainId) pair.second;
        int i = this.networkId;
        // null is passed as startSession's third argument, and dappSession serves both as the
        // target of putSession and as the last argument.
        walletRpc.startSession(str, params, null, response -> dappSession.putSession(i, response), dappSession);
    }
}
