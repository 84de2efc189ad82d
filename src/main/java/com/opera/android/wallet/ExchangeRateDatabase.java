/*
 * Room database base type for exchange rates; ExchangeRateDatabase_Impl supplies its table setup.
 */
package com.opera.android.wallet;

import androidx.room.RoomDatabase;

abstract class ExchangeRateDatabase extends RoomDatabase {
    public ExchangeRateDatabase() {
    }
}
