package unnamed;

import android.net.Uri;

import com.opera.android.wallet.CoinType;

/**
 * Supplies the wallet's network (chain) for the page the user is on: the one chosen for the
 * origin of the last URL (AppGlobals, per site), else the default network. Read on the worker
 * that fills WalletManager's LiveData, like FeatureSource.
 */
public final class ChainSource implements ValueSupplier3<CoinType> {
    public final AppGlobals appGlobals;
    public final NewsDataSource newsDataSource;

    public ChainSource(AppGlobals appGlobals, NewsDataSource newsDataSource) {
        this.appGlobals = appGlobals;
        this.newsDataSource = newsDataSource;
    }

    @Override
    public final CoinType get() {
        String url = newsDataSource.lastUrl;
        CoinType chosen = null;
        if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri.getScheme() != null && uri.getHost() != null) {
                chosen = appGlobals.resolveCoinType(uri.getScheme() + "://" + uri.getHost());
            }
        }
        return chosen != null ? chosen : AppGlobals.defaultCoinType;
    }
}
