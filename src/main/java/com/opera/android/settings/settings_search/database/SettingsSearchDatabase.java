/*
 * Abstract Room database whose single entry point is the recent settings-search DAO.
 */
package com.opera.android.settings.settings_search.database;

import androidx.room.RoomDatabase;

import unnamed.RecentSearchDao;

public abstract class SettingsSearchDatabase extends RoomDatabase {

    public abstract RecentSearchDao getRecentSearchDao();
}
