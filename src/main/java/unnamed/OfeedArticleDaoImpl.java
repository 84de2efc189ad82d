package unnamed;

import androidx.room.RoomDatabase;

/** The ofeed article table access of a built database (OfeedDatabase_Impl makes it on first use). */
public final class OfeedArticleDaoImpl implements OfeedArticleDao {
    public final RoomDatabase database;

    public OfeedArticleDaoImpl(RoomDatabase database) {
        this.database = database;
    }
}
