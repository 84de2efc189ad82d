package com.opera.android.feed.ofeed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.CollectionHelpers;
import unnamed.DatabaseConfig;
import unnamed.DatabaseOpenHelper;
import unnamed.DbUtils;
import unnamed.LocalDatabase;
import unnamed.NewsFeedUtils;
import unnamed.OfeedArticleDao;
import unnamed.OfeedArticleDaoImpl;
import androidx.sqlite.db.SupportSQLiteDatabase;
import unnamed.TableChangeTracker;
import unnamed.TableSchema;

public final class OfeedDatabase_Impl extends OfeedDatabase
{
	public volatile OfeedArticleDaoImpl articleDao;

	@Override
	public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfig configuration)
	{
		// Schema version 1. The first hash passed here is the same string written into
		// room_master_table, so keep the hashes in step with createAllTables and validateSchema
		// when the table changes.
		DatabaseOpenHelper openCallback = new DatabaseOpenHelper(configuration, new DatabaseOpenHelper.Delegate(1)
		{
			@Override
			public final void createAllTables(SupportSQLiteDatabase db)
			{
				// Columns, types and nullability here must match validateSchema exactly. Only
				// description may be null, and id is the sole primary key.
				db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `fingerprint` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT, `image_url` TEXT NOT NULL, `article_url` TEXT NOT NULL, `source_url` TEXT NOT NULL, `publish_date` INTEGER NOT NULL, `download_date` INTEGER NOT NULL, PRIMARY KEY(`id`))");
				db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
				// The identity hash lives in a single row with id 42; INSERT OR REPLACE keeps it
				// to one row on repeated creation.
				db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c15f05e59692a961ccd01e4eadd13544')");
			}

			@Override
			public final void dropAllTables(SupportSQLiteDatabase db)
			{
				db.execSQL("DROP TABLE IF EXISTS `articles`");
				List<LocalDatabase.Callback> callbacks = OfeedDatabase_Impl.this.callbacks;
				if (callbacks != null)
				{
					for (int i = 0, _size = callbacks.size(); i < _size; i++)
					{
						OfeedDatabase_Impl.this.callbacks.get(i).getClass();
					}
				}
			}

			@Override
			public final void onCreate()
			{
				List<LocalDatabase.Callback> callbacks = OfeedDatabase_Impl.this.callbacks;
				if (callbacks != null)
				{
					for (int i = 0, _size = callbacks.size(); i < _size; i++)
					{
						OfeedDatabase_Impl.this.callbacks.get(i).getClass();
					}
				}
			}

			@Override
			public final void onOpen(SupportSQLiteDatabase db)
			{
				// The database reference is stored before the change tracker is set up and before
				// callbacks run, so both see the opened database.
				OfeedDatabase_Impl.this.database = db;
				OfeedDatabase_Impl.this.initChangeTracker(db);
				List<LocalDatabase.Callback> callbacks = OfeedDatabase_Impl.this.callbacks;
				if (callbacks != null)
				{
					for (int i = 0, _size = callbacks.size(); i < _size; i++)
					{
						OfeedDatabase_Impl.this.callbacks.get(i).onOpen(db);
					}
				}
			}

			@Override
			public final void onPreMigrate() {}

			@Override
			public final void onPostMigrate(SupportSQLiteDatabase db)
			{
				DbUtils.dropFtsSyncTriggers(db);
			}

			@Override
			public final DatabaseOpenHelper.ValidationResult validateSchema(SupportSQLiteDatabase db)
			{
				// Expected schema: id has primary-key position 1 and every column except
				// description is NOT NULL.
				final HashMap<String, TableSchema.Column> _columnsArticles = new HashMap<>(9);
				_columnsArticles.put("id", new TableSchema.Column(1, "id", "TEXT", null, true, 1));
				_columnsArticles.put("fingerprint", new TableSchema.Column(0, "fingerprint", "TEXT", null, true, 1));
				_columnsArticles.put("title", new TableSchema.Column(0, "title", "TEXT", null, true, 1));
				_columnsArticles.put("description", new TableSchema.Column(0, "description", "TEXT", null, false, 1));
				_columnsArticles.put("image_url", new TableSchema.Column(0, "image_url", "TEXT", null, true, 1));
				_columnsArticles.put("article_url", new TableSchema.Column(0, "article_url", "TEXT", null, true, 1));
				_columnsArticles.put("source_url", new TableSchema.Column(0, "source_url", "TEXT", null, true, 1));
				_columnsArticles.put("publish_date", new TableSchema.Column(0, "publish_date", "INTEGER", null, true, 1));
				// download_date is added through this helper, and the set it returns is passed to
				// TableSchema as the foreign keys.
				final HashSet _foreignKeysArticles = CollectionHelpers.putAndCreateSet(_columnsArticles, "download_date", new TableSchema.Column(0, "download_date", "INTEGER", null, true, 1), 0);
				final HashSet _indicesArticles = new HashSet<>(0);
				final TableSchema _infoArticles = new TableSchema("articles", _columnsArticles, _foreignKeysArticles, _indicesArticles);
				final TableSchema _existingArticles = TableSchema.read(db, "articles");
				// Any difference in columns, types, nullability or keys fails validation, and the
				// message shows the expected and found schemas.
				if (!_infoArticles.equals(_existingArticles))
				{
					return new DatabaseOpenHelper.ValidationResult(false, NewsFeedUtils.concat("articles(com.opera.android.feed.ofeed.OfeedArticleEntity).\n Expected:\n", _infoArticles, "\n Found:\n", _existingArticles));
				}
				return new DatabaseOpenHelper.ValidationResult(true, null);
			}
		}, "c15f05e59692a961ccd01e4eadd13544", "203c1f1196e431ba9b7e19fc41f24f70");
		final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
		_sqliteConfigBuilder.name(configuration.name);
		_sqliteConfigBuilder.callback(openCallback);
		return configuration.openHelperFactory.create(_sqliteConfigBuilder.build());
	}

	@Override
	public final TableChangeTracker createChangeTracker()
	{
		final HashMap<String, Set<String>> _foreignKeysMap = new HashMap<>(0);
		final HashMap<String, Set<String>> _orphanForeignKeysMap = new HashMap<>(0);
		// There are no foreign keys, so only the articles table is tracked for changes.
		return new TableChangeTracker(this, _foreignKeysMap, _orphanForeignKeysMap, "articles");
	}

	@Override
	public final OfeedArticleDao getArticleDao()
	{
		// Double-checked locking: articleDao is volatile, so the unsynchronized read sees a fully
		// built DAO and at most one instance is created.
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
