/*
 * Counts the tokens in a result list whose symbol or name equals the query, ignoring case, and
 * passes that count to the callback's update.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallet2.WalletRpc;

public final class TokenMatchCounter implements Consumer3 {
    public final PrivacyPresenter callback;
    public final String query;

    public TokenMatchCounter(PrivacyPresenter callback, String query) {
        this.callback = callback;
        this.query = query;
    }

    @Override
    public void accept(Object result) {
        ImmutableList list = (ImmutableList) result;
        Integer count;
        // A null list gives a null count, which is distinct from the 0 given by an empty list or
        // no matches.
        if (list != null) {
            java.util.Iterator iterator = list.iterator();

            int matches = 0;
            while (iterator.hasNext()) {
                WalletRpc.TokenInfo entry = (WalletRpc.TokenInfo) iterator.next();
                // Count saturates at Integer.MAX_VALUE
                if ((this.query.equalsIgnoreCase(entry.symbol) || this.query.equalsIgnoreCase(entry.name))
                        && ++matches == Integer.MAX_VALUE) {
                    break;
                }
            }

            count = matches;
        } else {
            count = null;
        }

        this.callback.update(count);
    }
}
