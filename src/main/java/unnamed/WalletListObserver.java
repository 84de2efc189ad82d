package unnamed;

import androidx.lifecycle.Observer;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRpc;
import com.opera.api.Callback;

/**
 * Hears the wallet list once it is known; kind 1 looks among the wallets for the one holding an
 * address on the chain and hands the callback that wallet and chain (DappSession.findMatch, which
 * rejects the chain's queued requests when there is none).
 */
public final class WalletListObserver implements Observer<ImmutableList<WalletRpc.Wallet>> {
    public final int chainId;
    public final int kind;
    public final DappSession session;
    public final Callback callback;

    public WalletListObserver(int chainId, int kind, DappSession session, Callback callback) {
        this.chainId = chainId;
        this.kind = kind;
        this.session = session;
        this.callback = callback;
    }

    @Override
    public final void onChanged(ImmutableList<WalletRpc.Wallet> wallets) {
        switch (kind) {
            case 1:
                DappSession.findMatch(session, chainId, callback, wallets);
                return;
            default:
                throw new IllegalStateException("Unknown wallet list kind " + kind);
        }
    }
}
