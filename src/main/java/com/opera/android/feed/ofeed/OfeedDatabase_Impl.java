/*
 * Implements the abstract article database on Room. It builds the open helper that creates, drops
 * and checks a single articles table at schema version 1. It ties an invalidation tracker to that
 * table and lazily creates one shared DAO. Room itself calls createOpenHelper and
 * createInvalidationTracker, while clearAllTables empties the table and then compacts the database
 * file.
 */
package com.opera.android.feed.ofeed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import unnamed.CollectionHelpers;
import unnamed.OfeedArticleDao;
import unnamed.OfeedArticleDaoImpl;

public final class OfeedDatabase_Impl extends OfeedDatabase
{
	/**
	 * This is volatile so the unlocked first read in getArticleDao sees a DAO that was fully built
	 * under the lock.
	 */
	public volatile OfeedArticleDaoImpl articleDao;

	@Override
	public final void clearAllTables()
	{
		// The base class check rejects this bulk delete on the main thread.
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try
		{
			super.beginTransaction();
			_db.execSQL("DELETE FROM `articles`");
			super.setTransactionSuccessful();
		} finally
		{
			super.endTransaction();
			// The checkpoint runs after the transaction ends so the deletes reach the main
			// database file before VACUUM shrinks it. VACUUM is skipped while an outer transaction
			// is still open, because SQLite cannot vacuum inside a transaction.
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			if (!_db.inTransaction())
			{
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
	{
		// Version 1 is the schema version. RoomOpenHelper uses the two hash strings to check the
		// schema identity stored in the database when it opens.
		RoomOpenHelper openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1)
		{
			@Override
			public final void createAllTables(SupportSQLiteDatabase db)
			{
				db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `fingerprint` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `image_url` TEXT NOT NULL, `article_url` TEXT NOT NULL, `source_url` TEXT NOT NULL, `publish_date` INTEGER NOT NULL, `download_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// This identity row must match the first hash given to RoomOpenHelper, or opening
				// the database reports a schema mismatch.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c15f05e59692a961ccd01e4eadd13544')");
			}

			@Override
			public final void dropAllTables(SupportSQLiteDatabase db)
			{
				db.execSQL("DROP TABLE IF EXISTS `articles`");
				List<RoomDatabase.Callback> callbacks = OfeedDatabase_Impl.this.mCallbacks;
				if (callbacks != null)
				{
					for (int i = 0, _size = callbacks.size(); i < _size; i++)
					{
						OfeedDatabase_Impl.this.mCallbacks.get(i).getClass();
					}
				}
			}

			@Override
			public final void onCreate(SupportSQLiteDatabase db)
			{
				List<RoomDatabase.Callback> callbacks = OfeedDatabase_Impl.this.mCallbacks;
				if (callbacks != null)
				{
					for (int i = 0, _size = callbacks.size(); i < _size; i++)
					{
						OfeedDatabase_Impl.this.mCallbacks.get(i).getClass();
					}
				}
			}

			@Override
			public final void onOpen(SupportSQLiteDatabase db)
			{
				// mDatabase is assigned before the invalidation tracker is initialised and before
				// any registered callback sees the opened database.
				OfeedDatabase_Impl.this.mDatabase = db;
				OfeedDatabase_Impl.this.internalInitInvalidationTracker(db);
				List<RoomDatabase.Callback> callbacks = OfeedDatabase_Impl.this.mCallbacks;
				if (callbacks != null)
				{
					for (int i = 0, _size = callbacks.size(); i < _size; i++)
					{
						OfeedDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
					}
				}
			}

			@Override
			public final void onPreMigrate(SupportSQLiteDatabase db) {}

			@Override
			public final void onPostMigrate(SupportSQLiteDatabase db)
			{
				// After a migration, Room's helper removes leftover full-text-search sync
				// triggers.
				DBUtil.dropFtsSyncTriggers(db);
			}

			@Override
			public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db)
			{
				// Rebuilds the expected shape of articles one column at a time. Each column gives
				// its name, type, not-null flag, primary-key position (1 for id, 0 for every other
				// column) and no default.
				final HashMap<String, TableInfo.Column> _columnsArticles = new HashMap<>(9);
				_columnsArticles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
				_columnsArticles.put("fingerprint", new TableInfo.Column("fingerprint", "TEXT", true, 0, null, 1));
				_columnsArticles.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
				_columnsArticles.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
				_columnsArticles.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 0, null, 1));
				_columnsArticles.put("article_url", new TableInfo.Column("article_url", "TEXT", true, 0, null, 1));
				_columnsArticles.put("source_url", new TableInfo.Column("source_url", "TEXT", true, 0, null, 1));
				_columnsArticles.put("publish_date", new TableInfo.Column("publish_date", "INTEGER", true, 0, null, 1));
				// download_date is added through this helper, and the set it returns is passed to
				// TableInfo as the foreign keys.
				final HashSet _foreignKeysArticles = CollectionHelpers.putAndCreateSet(_columnsArticles, "download_date", new TableInfo.Column("download_date", "INTEGER", true, 0, null, 1), 0);
				final HashSet _indicesArticles = new HashSet<>(0);
				final TableInfo _infoArticles = new TableInfo("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
				final TableInfo _existingArticles = TableInfo.read(db, "articles");
				// A mismatch returns a failed result containing both table descriptions, which
				// makes opening the database fail with that message.
				if (!_infoArticles.equals(_existingArticles))
				{
					return new RoomOpenHelper.ValidationResult(false, "articles(com.opera.android.feed.ofeed.OfeedArticleEntity).\n Expected:\n" + _infoArticles + "\n Found:\n" + _existingArticles);
				}
				return new RoomOpenHelper.ValidationResult(true, null);
			}
		}, "c15f05e59692a961ccd01e4eadd13544", "203c1f1196e431ba9b7e19fc41f24f70");
		// The helper is configured with the configuration's context and name plus the callback
		// above, and the configured factory creates the actual SQLite helper.
		final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
		_sqliteConfigBuilder.name(configuration.name);
		_sqliteConfigBuilder.callback(openCallback);
		return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
	}

	@Override
	public final InvalidationTracker createInvalidationTracker()
	{
		// There are no foreign keys or views to map, so change notifications are tracked only for
		// the articles table.
		final HashMap<String, String> _foreignKeysMap = new HashMap<>(0);
		final HashMap<String, Set<String>> _orphanForeignKeysMap = new HashMap<>(0);
		return new InvalidationTracker(this, _foreignKeysMap, _orphanForeignKeysMap, "articles");
	}

	@Override
	public final OfeedArticleDao getArticleDao()
	{
		// The fast path skips the lock once the DAO exists. The second check inside the lock stops
		// two racing threads from each creating a DAO.
		if (articleDao != null)
		{
			return articleDao;
		}
		else
		{
			synchronized (this)
			{
				if (articleDao == null)
				{
					articleDao = new OfeedArticleDaoImpl(this);
				}
				return articleDao;
			}
		}
	}
}
