package unnamed;

import com.opera.android.wallet2.WalletRpc;

/**
 * The listener DappSession hands to the wallet's "wallet_web3EndSession" call. It is made with no
 * arguments, so there is nothing for it to report the reply to: the session's listener is already
 * removed before the call, and the reply is ignored.
 */
public final class EndSessionCallback implements WalletRpc.ResponseListener {
    @Override
    public final void onResponse(JsonObjectWrapper response) {
    }
}
