/*
 * Exposes the wallets table as observable data. observeQuery builds a select over every row and
 * hands it to Room's invalidation tracker. The tracker runs WalletListCallable against the
 * database and runs it again whenever the wallets table changes while the LiveData is observed.
 */
package com.opera.android.wallet;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import unnamed.WalletListCallable;

public final class WalletListQuery extends WalletQuery {
    public final RoomDatabase database;

    public WalletListQuery(RoomDatabase database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    @Override
    public final LiveData observeQuery() {
        // The query has no bind arguments, hence the count of 0.
        final RoomSQLiteQuery myQuery = RoomSQLiteQuery.acquire("select * from wallets", 0);

        // The true flag makes each run of the query happen inside a transaction.
        return database.getInvalidationTracker().createLiveData(new String[] {"wallets"}, true, new WalletListCallable(this, myQuery));
    }
}
