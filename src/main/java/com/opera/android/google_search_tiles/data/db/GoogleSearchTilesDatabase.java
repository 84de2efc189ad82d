/*
 * Abstract Room database type; GoogleSearchTilesDatabase_Impl defines its tables, checks and
 * helper.
 */
package com.opera.android.google_search_tiles.data.db;

import androidx.room.RoomDatabase;

public abstract class GoogleSearchTilesDatabase extends RoomDatabase {
}
