package unnamed;

/**
 * Shared statement that deletes every row of excluded_sites. It is acquired and released around
 * each use.
 */
public final class ClearExcludedSitesQuery extends SharedSqlStatement {
    public ClearExcludedSitesQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createSql() {
        return "DELETE FROM excluded_sites";
    }
}
