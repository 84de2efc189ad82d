package unnamed;

import androidx.room.RoomDatabase;

/** The Room implementation of RecentSearchDao on the settings search database. */
public final class RecentSearchDao_Impl extends RecentSearchDao {
    public final RoomDatabase database;

    public RecentSearchDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
