/*
 * Stores search engines in one SQLite table and turns its rows into SuggestionProvider2 objects.
 * Reads and writes go through openDatabase, which deletes the database file and retries once if
 * opening fails. Inserts share a compiled statement in EngineInserter, whose columns also define
 * the query's sort: type ordinal, then creation time, then position within a type. Upgrading from
 * version 1 removes rows of two type ordinals in one transaction.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.opera.android.annotations.RequiredForTest;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SearchEngineDatabase extends SQLiteOpenHelper {

    public final Context context;

    public SearchEngineDatabase(Context context) {
        super(context, "searchengines.db", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder createTableQuery = new StringBuilder("CREATE TABLE " + "searchengines" + " (");
        // Each column adds "name type,"; the last comma is then turned into the closing
        // parenthesis, so at least one column is needed for valid SQL.
        for (int key : ConcatUtil.columnValues()) {
            createTableQuery.append(ConcatUtil.columnName(key));
            createTableQuery.append(' ');
            createTableQuery.append(ConcatUtil.columnType(key));
            createTableQuery.append(',');
        }
        createTableQuery.setCharAt(createTableQuery.length() - 1, ')');
        db.execSQL(createTableQuery.toString());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the step up from version 1 does anything; any other pair of versions leaves the
        // table as it is.
        if (oldVersion == 1 && newVersion >= 2) {
            // Both deletions run inside one outer transaction; on Android a nested transaction
            // ending without success rolls back the outer one, so either both deletions apply or
            // neither does.
            runInTransaction(new Callable<Object>() {
                @Override
                public Object call() {
                    deleteEngineAt(3, db);
                    deleteEngineAt(1, db);
                    return null;
                }
            }, db);
        }
    }

    /**
     * The column filled from the type ordinal is compared with index - 1, so deleteEngineAt(3, db)
     * removes ordinal 2 and deleteEngineAt(1, db) removes ordinal 0.
     */
    public static void deleteEngineAt(int index, SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.delete("searchengines", String.valueOf(ConcatUtil.nameOf(5)) + " = " + String.valueOf(index - 1), null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Simple transaction helper. If {@code delegate.call()} throws an exception, the transaction is
     * rolled back and an unchecked exception is rethrown.
     *
     * @throws RuntimeException
     */
    public static <V, R> R runInTransaction(Callable<V> delegate, SQLiteDatabase db) {
        // The result is cast to R unchecked, so a wrong caller type fails only where the value is
        // used; the wrapped exception keeps the original as its cause.
        db.beginTransaction();
        try {
            V result = delegate.call();
            db.setTransactionSuccessful();
            return (R) result;
        } catch (Exception e) {
            throw new RuntimeException("Database update failed.", e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Must match the name passed to the constructor, or getDatabaseFile would point the recovery
     * at a different file.
     */
    private static final String DATABASE_NAME = "searchengines.db";

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return this.openDatabase(true);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        return this.openDatabase(false);
    }

    public final SQLiteDatabase openDatabase(boolean writable) {
        SQLiteDatabase database;
        try {
            // Calls the superclass getters directly, because going through this class's overrides
            // would recurse back into this method.
            database = writable ? super.getWritableDatabase() : super.getReadableDatabase();
        } catch (SQLiteException ex) {
            File databaseFile = getDatabaseFile();
            if (databaseFile != null) {
                // Lets try to get rid of that and create a new one.
                databaseFile.delete();
            }
            // A second failure is not caught and goes to the caller.
            database = writable ? super.getWritableDatabase() : super.getReadableDatabase();
        }
        return database;
    }

    @RequiredForTest
    public File getDatabaseFile() {
        return context.getDatabasePath(DATABASE_NAME);
    }

    public final ArrayList<SuggestionProvider2> queryEngines(ResourcePackageHolder resourceHelper, IndexPredicate featureSupport) {
        ArrayList<SuggestionProvider2> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Rows are sorted by type ordinal, then creation time, then position, the same columns
            // EngineInserter fills.
            cursor = openDatabase(false).rawQuery("SELECT " + String.valueOf(ConcatUtil.nameOf(1)) + ", " + String.valueOf(ConcatUtil.nameOf(2)) + ", " + String.valueOf(ConcatUtil.nameOf(3)) + ", " + String.valueOf(ConcatUtil.nameOf(4)) + ", " + String.valueOf(ConcatUtil.nameOf(5)) + ", " + String.valueOf(ConcatUtil.nameOf(6)) + " FROM " + "searchengines" + " ORDER BY " + String.valueOf(ConcatUtil.nameOf(5)) + ", " + String.valueOf(ConcatUtil.nameOf(8)) + ", " + String.valueOf(ConcatUtil.nameOf(7)), null);
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String url = cursor.getString(cursor.getColumnIndex("url"));
                    String iconName = cursor.getString(cursor.getColumnIndex("icon"));
                    // The stored number is used as an index into ConcatUtil.enumValues(5); a value
                    // outside that array throws.
                    int source = ConcatUtil.enumValues(5)[(int) cursor.getLong(cursor.getColumnIndex("source"))];
                    String suggestUrl = cursor.getString(cursor.getColumnIndex("suggest_url"));
                    // Engines of source 5 never get the host-specific subclasses.
                    boolean isGoogle = false;
                    if (source != 5) {
                        for (String part : UrlUtils.getHost(url).split("\\.")) {
                            if ("google".equals(part)) {
                                isGoogle = true;
                                break;
                            }
                        }
                    }
                    boolean isYandex = false;
                    // This check runs only when the first one failed, so a host carrying both
                    // labels gets the first subclass.
                    if (!isGoogle && source != 5) {
                        for (String part : UrlUtils.getHost(url).split("\\.")) {
                            if ("yandex".equals(part)) {
                                isYandex = true;
                                break;
                            }
                        }
                    }
                    SuggestionProvider2 provider;
                    if (isGoogle) {
                        provider = new GoogleSearchEngine(title, url, iconName, suggestUrl, source);
                    } else if (isYandex) {
                        provider = new YandexSearchEngine(title, url, iconName, suggestUrl, source);
                    } else {
                        provider = new SuggestionProvider2(title, url, iconName, suggestUrl, source);
                    }
                    // Every provider, whatever its class, gets the same helper and filter plus the
                    // row id that deleteEngine later matches on.
                    provider.resourceSource = resourceHelper;
                    provider.filter = featureSupport;
                    provider.numericId = id;
                    result.add(provider);
                } while (cursor.moveToNext());
            }
        } finally {
            // Runs even when the query or a row conversion throws, so the cursor is not left open.
            IoUtils.closeQuietly(cursor);
        }
        return result;
    }

    public final SuggestionProvider2 insertEngine(SuggestionProvider2.ProviderFactory factory) {
        SQLiteDatabase db = openDatabase(true);
        db.beginTransaction();
        EngineInserter inserter = null;
        try {
            inserter = new EngineInserter(System.currentTimeMillis(), db);
            // A single engine is stored at position 0; the finally block closes the inserter
            // before ending the transaction.
            SuggestionProvider2 result = inserter.bindAndInsert(factory, 0);
            db.setTransactionSuccessful();
            return result;
        } finally {
            IoUtils.closeQuietly(inserter);
            db.endTransaction();
        }
    }

    public final ArrayList<SuggestionProvider2> insertEngines(List<SuggestionProvider2.ProviderFactory> factories) {
        ArrayList<SuggestionProvider2> result = new ArrayList<>(factories.size());
        if (factories.isEmpty()) {
            return result;
        }
        SQLiteDatabase db = openDatabase(true);
        db.beginTransaction();
        EngineInserter inserter = null;
        try {
            // Positions restart at 0 whenever a factory's type differs from the one before it:
            // types [A, A, B, A] get positions 0, 1, 0, 0.
            long position = 0;
            int currentType = factories.get(0).provider.type;
            // One inserter per call gives the whole batch a single creation time, because that
            // time is written into the SQL text.
            inserter = new EngineInserter(System.currentTimeMillis(), db);
            for (SuggestionProvider2.ProviderFactory factory : factories) {
                int type = factory.provider.type;
                if (type != currentType) {
                    currentType = type;
                    position = 0;
                }
                final SuggestionProvider2 engine = inserter.bindAndInsert(factory, position++);
                result.add(engine);
            }
            // If any insert throws, this is skipped and endTransaction rolls back the whole batch,
            // while providers already given ids keep them.
            db.setTransactionSuccessful();
        } finally {
            IoUtils.closeQuietly(inserter);
            db.endTransaction();
        }
        return result;
    }

    public final boolean deleteEngine(SuggestionProvider2 engine) {
        // Negative ids are rejected without opening the database; otherwise the result is true
        // when at least one row had that id.
        if (engine.numericId < 0) {
            return false;
        }
        SQLiteDatabase db = openDatabase(true);
        db.beginTransaction();
        try {
            int deleted = db.delete("searchengines", ConcatUtil.nameOf(1) + " = " + String.valueOf(engine.numericId), null);
            db.setTransactionSuccessful();
            return deleted > 0;
        } finally {
            db.endTransaction();
        }
    }

    public static final class EngineInserter implements Closeable {
        /**
         * The creation time is joined into the statement text, so six placeholders are bound per
         * row and one fixed value is shared by every insert from this object.
         */
        public EngineInserter(long createdAt, SQLiteDatabase db) {
            insertStatement = db.compileStatement("INSERT INTO " + "searchengines" + "(" + String.valueOf(ConcatUtil.nameOf(2)) + ", " + String.valueOf(ConcatUtil.nameOf(3)) + ", " + String.valueOf(ConcatUtil.nameOf(4)) + ", " + String.valueOf(ConcatUtil.nameOf(5)) + ", " + String.valueOf(ConcatUtil.nameOf(6)) + ", " + String.valueOf(ConcatUtil.nameOf(7)) + ", " + String.valueOf(ConcatUtil.nameOf(8)) + ") VALUES(?, ?, ?, ?, ?, ?, " + String.valueOf(createdAt) + ")");
        }

        public final SQLiteStatement insertStatement;

        public final SuggestionProvider2 bindAndInsert(SuggestionProvider2.ProviderFactory factory, long position) {
            final SQLiteStatement statement = this.insertStatement;
            // Clearing first matters because the icon and suggest URL are bound only when
            // non-null; a cleared slot inserts NULL instead of the previous row's value.
            statement.clearBindings();
            statement.bindString(1, factory.provider.title);
            statement.bindString(2, factory.provider.urlTemplate);
            String iconPath = factory.provider.iconPath;
            if (iconPath != null) {
                statement.bindString(3, iconPath);  // Optional; can be null
            }
            // The type is stored as an ordinal in the column that deleteEngineAt matches and the
            // query sorts on first.
            statement.bindLong(4, ConcatUtil.ordinalOf(factory.provider.type));
            String suggestUrl = factory.provider.suggestUrl;
            if (suggestUrl != null) {
                statement.bindString(5, suggestUrl);
            }
            statement.bindLong(6, position);
            SuggestionProvider2 provider = factory.provider;
            // The new row id is written into the factory's own provider, and that same object is
            // returned.
            provider.numericId = statement.executeInsert();
            return provider;
        }

        @Override
        public void close() {
            this.insertStatement.close();
        }
    }
}
