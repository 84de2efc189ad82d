package unnamed;

import android.util.Pair;

import com.opera.android.wallet2.SessionController;
import com.opera.android.wallet2.SessionRequest;
import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

public final class Web3SessionCallback implements Callback {
    public final String origin;
    public final SessionRequest request;
    public final SessionController session;
    public final int requestId;

    public Web3SessionCallback(SessionController sessionController, SessionRequest sessionRequest, String origin, int requestId) {
        this.session = sessionController;
        this.request = sessionRequest;
        this.origin = origin;
        this.requestId = requestId;
    }

    @Override
    public final void onResult2(Object obj) {
        Pair pair = (Pair) obj;
        SessionController sessionController = this.session;
        WalletRpc.Wallet first = (WalletRpc.Wallet) pair.first;
        WalletRpc.ChainInfo second = (WalletRpc.ChainInfo) pair.second;
        SessionRequest sessionRequest = this.request;
        boolean sameChain;
        if (sessionRequest.existing != null) {
            WalletRpc.ChainInfo chain = sessionRequest.chain;
            if (chain.chainId.networkId != second.chainId.networkId || chain.chainId.coinType != second.chainId.coinType) {
                sameChain = false;
            } else {
                sameChain = true;
            }
        } else {
            sameChain = true;
        }
        String str = sameChain ? null : "";
        WalletRpc.Request walletRequest = sessionRequest.buildRequest(first.id, second, this.origin, str);
        ForwardingCallback2 forwardingCallback = new ForwardingCallback2(this.requestId, 0, sessionController, walletRequest);
        WalletRpc walletRpc = sessionController.rpc;
        walletRpc.send("wallet_web3UpdateSession", new WalletResultHandler(0, forwardingCallback), walletRequest.params);
    }
}
