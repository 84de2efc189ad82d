package unnamed;

import com.opera.android.wallet.CoinType;
import com.opera.api.Callback;

/**
 * Hears the web3 network picked for a site (Web3NetworkPicker; null for Automatic). Kind 0 (the
 * site's settings page) shows the site's network row again with the new choice.
 */
public final class NetworkSelectionCallback implements Callback<CoinType> {
    public final Object target;
    public final int kind;

    public NetworkSelectionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(CoinType network) {
        switch (kind) {
            case 0:
                ((SitePermissionsFragment) target).refreshWeb3Network();
                return;
            default:
                throw new IllegalStateException("Unknown network selection kind " + kind);
        }
    }
}
