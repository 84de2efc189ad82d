/*
 * Repeats a token fetch a set number of times. Each result is published to pendingSubscriptions,
 * count drops by one, and a new fetch with a fresh callback starts while count stays above 0.
 * Starting from 3, results leave 2, then 1, then 0, so the third result starts no new fetch.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallet2.SessionHolder;
import com.opera.api.Callback;

public final class WalletFetchCallback implements Callback {
  public final SessionHolder fetcher;

  public WalletFetchCallback(SessionHolder fetcher) {
    this.fetcher = fetcher;
  }

  @Override
  public final void onResult2(Object payload) {
    ImmutableList list = (ImmutableList) payload;
    SessionHolder fetcher = this.fetcher;
    fetcher.pendingSubscriptions.setValue(list);

    int count = fetcher.count;
    int remains = count - 1;
    fetcher.count = remains;
    if (remains > 0) {
      WalletFetchCallback callback = new WalletFetchCallback(fetcher);
      fetcher.rpc.fetchTokens(fetcher.account, callback, fetcher.request);
    }
  }
}
