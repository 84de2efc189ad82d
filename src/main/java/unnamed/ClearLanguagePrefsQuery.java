package unnamed;

/**
 * Shared statement that deletes every row of language_prefs. It is acquired and released around
 * each use.
 */
public final class ClearLanguagePrefsQuery extends SharedSqlStatement {

    public ClearLanguagePrefsQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createSql() {
        return "DELETE FROM language_prefs";
    }
}
