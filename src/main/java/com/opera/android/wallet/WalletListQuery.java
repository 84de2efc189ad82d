package com.opera.android.wallet;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import unnamed.ObservableData;
import unnamed.SqlQuery;
import unnamed.WalletListCallable;

/**
 * Lists every row of the wallets table as observable data.
 */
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
    public final ObservableData observeQuery() {
        // Takes zero bind arguments because the SQL has no placeholders.
        final SqlQuery myQuery = SqlQuery.create(0, "select * from wallets");

        // Only the tables named here are watched, so a query that reads another table must add it
        // to this list.
        return database.tracker.observe(new String[] {"wallets"}, true, new WalletListCallable(this, myQuery));
    }
}
