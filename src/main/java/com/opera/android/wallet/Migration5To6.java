/*
 * Rebuilds accounts, tokens and collectibles in the step from 5 to 6, keeping only rows that still
 * lead back to an existing wallet. Each old table is renamed with a leading underscore. A fresh
 * table with the old name is then created with a cascading foreign key and an index. Rows are
 * copied across through joins, and the underscored tables are dropped. All of this runs in its own
 * transaction, so an exception before setTransactionSuccessful rolls back every statement.
 */
package com.opera.android.wallet;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Migration5To6 extends Migration {

    public Migration5To6() {
        super(5, 6);
    }

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        database.beginTransaction();
        try {
            // Renaming first frees the original names for the new tables while keeping the old
            // rows readable for the copy.
            database.execSQL("alter table accounts rename to _accounts");
            database.execSQL("alter table tokens rename to _tokens");
            database.execSQL("alter table collectibles rename to _collectibles");

            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `collectibles` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`account_id` INTEGER NOT NULL, " +
                    "`contract` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`updated` INTEGER NOT NULL, " +
                    "`token_id` TEXT NOT NULL, " +
                    "`icon` TEXT NOT NULL, " +
                    "`description` TEXT NOT NULL, " +
                    "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );

            database.execSQL(
                    "CREATE  INDEX `index_collectibles_account_id` ON `collectibles` (`account_id`)"
            );

            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tokens` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`account_id` INTEGER NOT NULL, " +
                    "`updated` INTEGER NOT NULL, " +
                    "`amount` TEXT NOT NULL, " +
                    "`contract` TEXT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`symbol` TEXT NOT NULL, " +
                    "`decimals` INTEGER NOT NULL, " +
                    "`type` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`account_id`) REFERENCES `accounts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );

            database.execSQL(
                    "CREATE  INDEX `index_tokens_account_id` ON `tokens` (`account_id`)"
            );

            database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `accounts` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`wallet_id` INTEGER NOT NULL, " +
                    "`address` TEXT NOT NULL, " +
                    "`amount` TEXT NOT NULL, " +
                    "`updated` INTEGER NOT NULL, " +
                    "`used` INTEGER NOT NULL, " +
                    "FOREIGN KEY(`wallet_id`) REFERENCES `wallets`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );

            database.execSQL(
                    "CREATE  INDEX `index_accounts_wallet_id` ON `accounts` (`wallet_id`)"
            );

            // The joins drop orphans. An account is copied only if its wallet_id matches a wallet,
            // and tokens and collectibles are copied only if their account is. For example, a
            // token whose account points at a deleted wallet is left behind.
            database.execSQL(
                    "insert into accounts     select a.* from wallets w, _accounts a                  where a.wallet_id = w.id"
            );

            // select t.* is positional, so _tokens must have the same columns in the same order as
            // the new tokens table; the same holds for accounts and collectibles.
            database.execSQL(
                    "insert into tokens       select t.* from wallets w, _accounts a, _tokens t       where a.wallet_id = w.id and a.id = t.account_id"
            );

            database.execSQL(
                    "insert into collectibles select c.* from wallets w, _accounts a, _collectibles c where a.wallet_id = w.id and a.id = c.account_id"
            );

            // The underscored tables are dropped only after all copying has finished, with the
            // child tables first.
            database.execSQL(
                    "drop table _collectibles"
            );

            database.execSQL(
                    "drop table _tokens"
            );

            database.execSQL(
                    "drop table _accounts"
            );

            // Marking success is what lets endTransaction commit; without it, the finally block
            // rolls everything back.
            database.setTransactionSuccessful();
        }
        finally {
            database.endTransaction();
        }
    }
}
