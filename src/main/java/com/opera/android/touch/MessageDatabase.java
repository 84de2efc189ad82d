/*
 * The Room database for stored messages: it exposes the message DAO and holds the three migrations
 * that step the schema from version 1 through 4 in order.
 */
package com.opera.android.touch;

import unnamed.RecordStore;
import androidx.room.RoomDatabase;

abstract class MessageDatabase extends RoomDatabase
{
    public MessageDatabase() {}

    public abstract RecordStore messageDao();

    public static final Migration1To2 MIGRATION_1_2 = new Migration1To2();
    public static final Migration2To3 MIGRATION_2_3 = new Migration2To3();
    public static final Migration3To4 MIGRATION_3_4 = new Migration3To4();
}
