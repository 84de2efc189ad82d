/*
 * Declares the Room database for the wallet and holds one Migration instance for each schema step
 * from version 1 to 24. Room generates the concrete subclass and the DAO behind walletDao. When an
 * older database is opened, Room applies the migrations in order of their version pairs.
 */
package com.opera.android.wallet;

import androidx.room.RoomDatabase;

abstract public class WalletDatabase extends RoomDatabase {
    /**
     * Room supplies the implementation of this abstract method, and callers get the WalletQuery
     * DAO through it.
     */
    abstract public WalletQuery walletDao();

    /**
     * Each constant covers one version step. A database at version 5, opened where the target is
     * 24, runs MIGRATION_5_6 through MIGRATION_23_24 in turn, provided all of them are given to
     * the database builder.
     */
    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();
    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3();
    public static final Migration3To4 MIGRATION_3_4 = new Migration3To4();
    public static final Migration4To5 MIGRATION_4_5 = new Migration4To5();
    public static final Migration5To6 MIGRATION_5_6 = new Migration5To6();
    public static final Migration6To7 MIGRATION_6_7 = new Migration6To7();
    public static final Migration7To8 MIGRATION_7_8 = new Migration7To8();
    public static final Migration8To9 MIGRATION_8_9 = new Migration8To9();
    public static final Migration9To10 MIGRATION_9_10 = new Migration9To10();
    public static final Migration10To11 MIGRATION_10_11 = new Migration10To11();
    public static final Migration11To12 MIGRATION_11_12 = new Migration11To12();
    public static final Migration12To13 MIGRATION_12_13 = new Migration12To13();
    public static final Migration13To14 MIGRATION_13_14 = new Migration13To14();
    public static final Migration14To15 MIGRATION_14_15 = new Migration14To15();
    public static final Migration15To16 MIGRATION_15_16 = new Migration15To16();
    public static final Migration16To17 MIGRATION_16_17 = new Migration16To17();
    public static final Migration17To18 MIGRATION_17_18 = new Migration17To18();
    public static final Migration18To19 MIGRATION_18_19 = new Migration18To19();
    public static final Migration19To20 MIGRATION_19_20 = new Migration19To20();
    public static final Migration20To21 MIGRATION_20_21 = new Migration20To21();
    public static final Migration21To22 MIGRATION_21_22 = new Migration21To22();
    public static final Migration22To23 MIGRATION_22_23 = new Migration22To23();
    public static final Migration23To24 MIGRATION_23_24 = new Migration23To24();
}
