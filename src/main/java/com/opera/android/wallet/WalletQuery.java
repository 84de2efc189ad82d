package com.opera.android.wallet;

import androidx.lifecycle.LiveData;

/**
 * Base for database queries whose results are observed rather than read once.
 */
public abstract class WalletQuery {

    /**
     * @return an observable result of this query
     */
    public abstract LiveData observeQuery();
}
