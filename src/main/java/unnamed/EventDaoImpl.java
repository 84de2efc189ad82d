package unnamed;

import androidx.room.RoomDatabase;

/**
 * The live score database's EventDao, bound to the database that made it.
 */
public final class EventDaoImpl implements EventDao {
    public final RoomDatabase database;

    public EventDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
