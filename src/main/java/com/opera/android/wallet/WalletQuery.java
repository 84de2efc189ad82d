package com.opera.android.wallet;

import unnamed.ObservableData;

/**
 * Base for database queries whose results are observed rather than read once.
 */
public abstract class WalletQuery {

    /**
     * @return an observable result of this query
     */
    public abstract ObservableData observeQuery();
}
