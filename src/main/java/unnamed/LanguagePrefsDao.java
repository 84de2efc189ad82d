/*
 * Room data access for two tables, language_prefs and excluded_sites, with clear, read, insert and
 * replace operations. Each write runs in its own transaction, which commits only if the work
 * finishes without throwing. The delete statements are shared objects, acquired before use and
 * released in finally. Reads close their cursor and release their query object in finally. The
 * replace methods run the base class implementation inside one transaction.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public final class LanguagePrefsDao extends LanguagePrefsDaoBase {
    public final RoomDatabase database;
    public final LanguagePrefInsertAdapter languageInsertAdapter;
    public final ExcludedSiteInsertAdapter excludedSiteInsertAdapter;
    public final ClearLanguagePrefsQuery clearLanguagePrefsQuery;
    public final ClearExcludedSitesQuery clearExcludedSitesQuery;

    public LanguagePrefsDao(RoomDatabase database) {
        this.database = database;
        languageInsertAdapter = new LanguagePrefInsertAdapter(database);
        excludedSiteInsertAdapter = new ExcludedSiteInsertAdapter(database);
        clearLanguagePrefsQuery = new ClearLanguagePrefsQuery(database);
        clearExcludedSitesQuery = new ClearExcludedSitesQuery(database);
    }

    @Override
    public final void clearExcludedSites() {
        // Room check made before this blocking call touches the database.
        database.assertNotSuspendingTransaction();

        // The shared statement must be released after use, which the finally block does even if
        // the delete throws.
        SupportSQLiteStatement statement = clearExcludedSitesQuery.acquire();

        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Reached only if the delete did not throw; endTransaction then commits, and otherwise
            // it rolls back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearExcludedSitesQuery.release(statement);
        }
    }

    @Override
    public final void clearLanguagePrefs() {
        database.assertNotSuspendingTransaction();

        SupportSQLiteStatement statement = clearLanguagePrefsQuery.acquire();

        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearLanguagePrefsQuery.release(statement);
        }
    }

    @Override
    public final ArrayList getExcludedSites() {
        // The query has no placeholders, so zero bind arguments are declared.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT url FROM excluded_sites", 0);
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            // The cursor's row count is used as the list's starting capacity.
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                // Column 0 is url; a NULL url becomes a null element.
                arrayList.add(query.getString(0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final ArrayList getLanguagePrefs() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM language_prefs", 0);
        database.assertNotSuspendingTransaction();
        Cursor query = database.query(acquire);
        try {
            // The column indexes are looked up by name once, before the loop, because SELECT *
            // does not fix the column order in code.
            int columnIndexOrThrow = ViewFinder.getColumnIndexOrThrow(query, "language_string");
            int columnIndexOrThrow2 = ViewFinder.getColumnIndexOrThrow(query, "translate_behavior");
            ArrayList arrayList = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new LanguagePref(query.getString(columnIndexOrThrow), query.getInt(columnIndexOrThrow2)));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public final void insertExcludedSites(final ArrayList list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The whole list is inserted inside one transaction. A conflict under INSERT OR ABORT
            // throws, skips setTransactionSuccessful and rolls back every row of the batch.
            excludedSiteInsertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void insertLanguagePrefs(final List<LanguagePref> list) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            languageInsertAdapter.insert(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void replaceExcludedSites(final List<String> list) {
        // The base class work is committed only if it returns normally; an exception rolls all of
        // it back.
        database.beginTransaction();
        try {
            super.replaceExcludedSites(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void replaceLanguagePrefs(final List<LanguagePref> list) {
        database.beginTransaction();
        try {
            super.replaceLanguagePrefs(list);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
