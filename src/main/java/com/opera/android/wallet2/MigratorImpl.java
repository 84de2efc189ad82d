/*
 * Decides from shared preferences whether the old wallet still needs migrating, and runs at most
 * one migration attempt at a time. startMigration has four outcomes: it returns a Migration
 * already produced, queues the caller while one is being prepared, runs the caller's runnable when
 * nothing needs migrating, or starts a WalletInitializer whose success and done callbacks point
 * back to this object. Calling a WalletMigration's migrate writes the migration flag, after which
 * needsMigration returns false.
 */
package com.opera.android.wallet2;

import com.opera.android.GeneralPrefs;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.MigrationDoneCallback;
import unnamed.MigrationSuccessCallback;

public final class MigratorImpl implements Migrator {

    public Migration migration;
    public PendingCallbacks pending;
    public final WalletContext context;

    public MigratorImpl(WalletContext context) {
        this.context = context;
    }

    @Override
    public final void checkMigrated(Callback<Boolean> migration_callback) {
        // The Boolean is true when migration is still needed, not when it has already been done.
        migration_callback.onResult2(needsMigration());
    }

    @Override
    public final void startMigration(WalletContext.WalletObserver observer, Callback<Migration> migration_callback, Runnable migration_complete_events_noop) {
        // A Migration that already exists is handed out again instead of starting the work a
        // second time.
        if(migration != null) {
            migration_callback.onResult2(migration);
            return;
        }
        // While an initializer is running, later callers are appended to pending instead of
        // creating a second initializer.
        if(pending != null) {
            pending.callbacks.add(migration_callback);
            pending.runnables.add(migration_complete_events_noop);
            return;
        }
        if(!needsMigration()) {
            migration_complete_events_noop.run();
            return;
        }
        // pending is set before the initializer is constructed, so any call that arrives while it
        // works is queued rather than starting another one.
        pending = new PendingCallbacks(migration_callback, migration_complete_events_noop);
        new WalletInitializer(context.getContext(), context.getHost(), observer, new MigrationSuccessCallback(this), new MigrationDoneCallback(this));
    }

    /**
     * True only when has_wallet is set and new_wallet_migration is below 1. For example,
     * has_wallet true with the int missing (default 0) gives true, the int at 1 gives false, and
     * has_wallet false gives false whatever the int is.
     */
    public final boolean needsMigration() {
        GeneralPrefs general_prefs = GeneralPrefs.getInstance(context.getContext());
        boolean is_wallet_enabled_up =
            general_prefs.preferences.getBoolean("crypto.wallet.has_wallet", false);
        if (is_wallet_enabled_up) {
            is_wallet_enabled_up = general_prefs.preferences.getInt(
                "crypto.wallet.new_wallet_migration", 0)
                < 1;
        }
        return is_wallet_enabled_up;
    }

    /**
     * Holds everyone waiting on one migration attempt; both lists start with the first caller's
     * entries and are sized for that single caller.
     */
    public static final class PendingCallbacks {
        public final ArrayList<Callback<Migration>> callbacks = new ArrayList<>(1);
        public final ArrayList<Runnable> runnables = new ArrayList<>(1);

        public PendingCallbacks(Callback<Migration> migration_callback, Runnable migration_complete_events_noop) {
            callbacks.add(migration_callback);
            runnables.add(migration_complete_events_noop);
        }
    }

    /**
     * Inner class, so migrate reaches the outer context to open the preferences.
     */
    public final class WalletMigration implements Migration {

        public final String walletId;

        public WalletMigration(String wallet_id) {
            walletId = wallet_id;
        }

        /**
         * Setting new_wallet_migration to 1 makes needsMigration return false from then on, so
         * later startMigration calls just run their runnable.
         */
        @Override
        public final void migrate() {
            GeneralPrefs.Editor prefs_editor = GeneralPrefs.getInstance(MigratorImpl.this.context.getContext()).edit();
            prefs_editor.editor.putInt("crypto.wallet.new_wallet_migration", 1);
            prefs_editor.apply();
        }

        @Override
        public final String getWalletId() {
            return walletId;
        }
    }
}
