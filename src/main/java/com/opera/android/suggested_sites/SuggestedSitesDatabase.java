package com.opera.android.suggested_sites;

import androidx.room.RoomDatabase;

/**
 * The suggested sites' Room database ("suggested_sites"). SuggestedSitesDatabaseLoader builds it
 * with its five callbacks, in order, and hands on only its dao.
 */
public abstract class SuggestedSitesDatabase extends RoomDatabase {
    public static final RoomDatabase.Callback firstCallback = new RoomDatabase.Callback() {};
    public static final RoomDatabase.Callback secondCallback = new RoomDatabase.Callback() {};
    public static final RoomDatabase.Callback thirdCallback = new RoomDatabase.Callback() {};
    public static final RoomDatabase.Callback fourthCallback = new RoomDatabase.Callback() {};
    public static final RoomDatabase.Callback fifthCallback = new RoomDatabase.Callback() {};

    /** The database's access object; the loader hands it on as an Object. */
    public abstract Object dao();
}
