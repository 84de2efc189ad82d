package unnamed;

import com.opera.android.wallet2.Web3Provider;

/**
 * Picks the queued dapp requests made for one chain id.
 */
public final class ChainIdFilter implements Filter2<Web3Provider.Session> {
    public final int chainId;

    public ChainIdFilter(int chainId) {
        this.chainId = chainId;
    }

    @Override
    public final boolean test(Web3Provider.Session session) {
        return session.code == this.chainId;
    }
}
