package com.opera.android.wallet;

import unnamed.BaseDatabase;

/**
 * Abstract base. The schema and open helper are supplied by ExchangeRateDatabase_Impl.
 */
abstract class ExchangeRateDatabase extends BaseDatabase {
    public ExchangeRateDatabase() {
    }
}
