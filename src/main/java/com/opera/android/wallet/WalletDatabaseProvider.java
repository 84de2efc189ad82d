/*
 * Creates the wallet data access object on demand. create opens the Room database named "wallet"
 * through the application context and returns its DAO as a WalletQuery.
 */
package com.opera.android.wallet;

import android.content.Context;

import androidx.annotation.NonNull;

import unnamed.ActivityWrapper;
import androidx.room.RoomDatabase;
import androidx.room.Room;

public final class WalletDatabaseProvider extends ActivityWrapper<WalletQuery> {
    @NonNull
    public final Context context;

    public WalletDatabaseProvider(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public final WalletQuery create() {
        // Using the application context keeps the database from holding on to a shorter-lived
        // context passed to the constructor.
        RoomDatabase.Builder db = Room.databaseBuilder(context.getApplicationContext(),
                        WalletDatabase.class, "wallet");
        // The migrations form an unbroken chain from version 1 to 24, so Room can upgrade any
        // older file step by step. A new schema version needs its step added here, or Room fails
        // to open files it has no upgrade path for.
        db.addMigrations(WalletDatabase.MIGRATION_1_2,
                        WalletDatabase.MIGRATION_2_3,
                        WalletDatabase.MIGRATION_3_4,
                        WalletDatabase.MIGRATION_4_5,
                        WalletDatabase.MIGRATION_5_6,
                        WalletDatabase.MIGRATION_6_7,
                        WalletDatabase.MIGRATION_7_8,
                        WalletDatabase.MIGRATION_8_9,
                        WalletDatabase.MIGRATION_9_10,
                        WalletDatabase.MIGRATION_10_11,
                        WalletDatabase.MIGRATION_11_12,
                        WalletDatabase.MIGRATION_12_13,
                        WalletDatabase.MIGRATION_13_14,
                        WalletDatabase.MIGRATION_14_15,
                        WalletDatabase.MIGRATION_15_16,
                        WalletDatabase.MIGRATION_16_17,
                        WalletDatabase.MIGRATION_17_18,
                        WalletDatabase.MIGRATION_18_19,
                        WalletDatabase.MIGRATION_19_20,
                        WalletDatabase.MIGRATION_20_21,
                        WalletDatabase.MIGRATION_21_22,
                        WalletDatabase.MIGRATION_22_23,
                        WalletDatabase.MIGRATION_23_24);
        return ((WalletDatabase) db.build()).walletDao();
    }
}
