/*
 * Rebuilds wallets so that it keeps only the five listed columns. It also rebuilds accounts with a
 * new coin_type column and with the old address values moved into a column named data. Both
 * rebuilds follow the same order: create a _tmp table, copy the rows into it, drop the original,
 * recreate it, copy the rows back, then drop the _tmp table. Row ids are copied explicitly, so
 * every id survives the round trip unchanged.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration12To13 extends Migration {

    public Migration12To13() {
        super(12, 13);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        String query;
        // wallets_tmp lists the columns the rebuilt wallets table keeps. Any other column of the
        // old table, such as blockchain from the 4 to 5 step, is left out of the copy and lost.
        query =
                "CREATE TABLE IF NOT EXISTS wallets_tmp (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL, `secret` BLOB NOT NULL, `imported` INTEGER NOT NULL, " +
                "`passphrase_ack` INTEGER NOT NULL, `ext_id` TEXT)";
        database.execSQL(query);

        // Because ids are carried over, the wallet_id values in accounts still match their wallets
        // after the rebuild.
        query = "INSERT INTO wallets_tmp SELECT id, secret, imported, passphrase_ack, ext_id FROM wallets";
        database.execSQL(query);

        query = "DROP TABLE wallets";
        database.execSQL(query);

        query =
                "CREATE TABLE IF NOT EXISTS wallets (`id` INTEGER PRIMARY KEY AUTOINCREMENT " +
                "NOT NULL, `secret` BLOB NOT NULL, `imported` INTEGER NOT NULL, " +
                "`passphrase_ack` INTEGER NOT NULL, `ext_id` TEXT)";
        database.execSQL(query);

        query = "INSERT INTO wallets SELECT id, secret, imported, passphrase_ack, ext_id FROM wallets_tmp";
        database.execSQL(query);

        query = "DROP TABLE wallets_tmp";
        database.execSQL(query);

        // Adding coin_type first lets the copy into accounts_tmp read it, and every existing
        // account gets 60.
        query = "ALTER TABLE accounts ADD COLUMN coin_type INTEGER NOT NULL DEFAULT 60";
        database.execSQL(query);

        query =
                "CREATE TABLE IF NOT EXISTS accounts_tmp (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`wallet_id` INTEGER NOT NULL, " +
                "`coin_type` INTEGER NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`updated` INTEGER NOT NULL, " +
                "`used` INTEGER NOT NULL, " +
                "FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )";

        database.execSQL(query);

        // The SELECT is positional: the old address column lands in data, so the order of names
        // here must match the column order of accounts_tmp.
        query =
                "INSERT INTO accounts_tmp " +
                "SELECT id, wallet_id, coin_type, address, amount, updated, used " +
                "FROM accounts";
        database.execSQL(query);

        query = "DROP TABLE accounts";
        database.execSQL(query);

        query =
                "CREATE TABLE IF NOT EXISTS accounts (" +
                "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`wallet_id` INTEGER NOT NULL, " +
                "`coin_type` INTEGER NOT NULL, " +
                "`data` TEXT NOT NULL, " +
                "`amount` TEXT NOT NULL, " +
                "`updated` INTEGER NOT NULL, " +
                "`used` INTEGER NOT NULL, " +
                "FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`id`) " +
                "ON UPDATE NO ACTION ON DELETE CASCADE )";
        database.execSQL(query);

        query =
                "INSERT INTO accounts " +
                "SELECT id, wallet_id, coin_type, data, amount, updated, used " +
                "FROM accounts_tmp";
        database.execSQL(query);

        query = "DROP TABLE accounts_tmp";
        database.execSQL(query);

        // Dropping accounts also dropped its index, so the index is created again on the rebuilt
        // table.
        query = "CREATE  INDEX `index_accounts_wallet_id` ON accounts (`wallet_id`)";
        database.execSQL(query);

    }
}
