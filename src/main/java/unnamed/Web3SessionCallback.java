/*
 * Handles a wallet and chain pair by copying the pending wallet request with that wallet's id,
 * that chain and the origin. It then sends the copy as a wallet_web3UpdateSession call whose
 * result goes to a ForwardingCallback2 made with this callback's request id.
 */
package unnamed;

import android.util.Pair;

import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

public final class Web3SessionCallback implements Callback {
    public final String origin;
    public final WalletRequest request;
    public final DappSession session;
    public final int requestId;

    public Web3SessionCallback(DappSession sessionController, WalletRequest sessionRequest, String origin, int requestId) {
        this.session = sessionController;
        this.request = sessionRequest;
        this.origin = origin;
        this.requestId = requestId;
    }

    @Override
    public final void onResult2(Object obj) {
        Pair pair = (Pair) obj;
        DappSession sessionController = this.session;
        WalletRpc.Wallet first = (WalletRpc.Wallet) pair.first;
        WalletRpc.ChainId second = (WalletRpc.ChainId) pair.second;
        WalletRequest sessionRequest = this.request;
        boolean sameChain;
        // A request without an address counts as the same chain; with an address, the chain must
        // match both networkId and coinType. Example: networkId 5 with coinType 7, checked against
        // networkId 6 with coinType 7, is a different chain.
        if (sessionRequest.address != null) {
            WalletRpc.ChainId chain = sessionRequest.chain;
            if (chain.networkId != second.networkId || chain.coinType != second.coinType) {
                sameChain = false;
            } else {
                sameChain = true;
            }
        } else {
            sameChain = true;
        }
        // The last copyWith argument is null on the same chain and an empty string otherwise.
        String str = sameChain ? null : "";
        WalletRequest walletRequest = sessionRequest.copyWith(first.id, second, this.origin, str);
        ForwardingCallback2 forwardingCallback = new ForwardingCallback2(this.requestId, 0, sessionController, walletRequest);
        WalletRpc walletRpc = sessionController.rpc;
        walletRpc.call("wallet_web3UpdateSession", new WalletResultHandler(0, forwardingCallback), walletRequest.params);
    }
}
