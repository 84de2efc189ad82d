package unnamed;

import com.opera.android.wallet2.DappSession;
import com.opera.android.wallet2.WalletRequest;
import com.opera.android.wallet2.WalletRpc;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ends one web3 session of a DappSession whose tab is destroyed (onContentDestroyed passes every
 * session, by its chain key): as DappSession ends a single session, the session's listener is
 * removed from the wallet's RPC and "wallet_web3EndSession" is called with the session id.
 */
public final class SessionTerminator implements Function2<Integer, WalletRequest, Unit> {
    public final DappSession owner;

    public SessionTerminator(DappSession owner) {
        this.owner = owner;
    }

    @Override
    public final Unit invoke(Integer chainKey, WalletRequest session) {
        WalletRpc rpc = owner.rpc;
        int sessionId = session.sessionId;
        rpc.listeners.remove(sessionId);
        rpc.call("wallet_web3EndSession", new EndSessionCallback(), sessionId);
        return Unit.INSTANCE;
    }
}
