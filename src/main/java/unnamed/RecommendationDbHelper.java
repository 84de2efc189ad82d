/*
 * Creates and migrates a local SQLite database, at schema version 7, holding article and category
 * tables. onCreate builds both tables fresh. onUpgrade applies every step whose version threshold
 * the stored version is below, in order, so any older schema reaches the current layout.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class RecommendationDbHelper extends SQLiteOpenHelper {
    public RecommendationDbHelper(Context context) {
        super(context, "recommendation.db", null, 7);
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        // Articles are keyed by id and stream together, so one id can appear once per stream, and
        // inserting an existing pair is ignored rather than raising an error.
        database.execSQL("CREATE TABLE article (_id TEXT NOT NULL,date INTEGER NOT NULL, downloaded_date INTEGER, title TEXT NOT NULL, annotations TEXT NOT NULL,image_url TEXT NOT NULL, url TEXT NOT NULL, summary TEXT NOT NULL,feed_url TEXT NOT NULL, feed_title TEXT, category_code TEXT, article_id TEXT, admarvel_distributor_id TEXT, aggregator_id TEXT, content_source_id INTEGER NOT NULL, publisher_id TEXT,stream_id TEXT NOT NULL,PRIMARY KEY(_id,stream_id) ON CONFLICT IGNORE);");
        // category_user_position is filled with -1 when no value is given.
        database.execSQL("CREATE TABLE category (_id TEXT PRIMARY KEY ON CONFLICT IGNORE,category_name TEXT NOT NULL, category_enabled flag INTEGER DEFAULT 1, category_supported flag INTEGER DEFAULT 1, category_user_position INTEGER NOT NULL DEFAULT -1);");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Below version 3 the old article table and all its rows are dropped, and the table is
        // recreated in the full current layout.
        if (oldVersion < 3) {
            database.execSQL("DROP TABLE IF EXISTS article");
            database.execSQL("CREATE TABLE article (_id TEXT NOT NULL,date INTEGER NOT NULL, downloaded_date INTEGER, title TEXT NOT NULL, annotations TEXT NOT NULL,image_url TEXT NOT NULL, url TEXT NOT NULL, summary TEXT NOT NULL,feed_url TEXT NOT NULL, feed_title TEXT, category_code TEXT, article_id TEXT, admarvel_distributor_id TEXT, aggregator_id TEXT, content_source_id INTEGER NOT NULL, publisher_id TEXT,stream_id TEXT NOT NULL,PRIMARY KEY(_id,stream_id) ON CONFLICT IGNORE);");
        }
        // Only the category table gains this column; the article steps below are independent of
        // it.
        if (oldVersion < 4) {
            database.execSQL("ALTER TABLE category ADD COLUMN category_user_position INTEGER NOT NULL DEFAULT -1");
        }
        // A table recreated above already has the columns added below.
        if (oldVersion >= 3 && oldVersion < 5) {
            database.execSQL("ALTER TABLE article ADD COLUMN feed_title TEXT");
        }
        if (oldVersion >= 3 && oldVersion < 6) {
            database.execSQL("ALTER TABLE article ADD COLUMN downloaded_date INTEGER");
        }
        // Going to version 7 rebuilds the article table through a temporary copy so that it ends
        // up with exactly the current definition, including the composite key and the NOT NULL
        // stream_id.
        if (oldVersion < 7) {
            database.execSQL("ALTER TABLE article RENAME TO _tmp_articles");
            database.execSQL("CREATE TABLE article (_id TEXT NOT NULL,date INTEGER NOT NULL, downloaded_date INTEGER, title TEXT NOT NULL, annotations TEXT NOT NULL,image_url TEXT NOT NULL, url TEXT NOT NULL, summary TEXT NOT NULL,feed_url TEXT NOT NULL, feed_title TEXT, category_code TEXT, article_id TEXT, admarvel_distributor_id TEXT, aggregator_id TEXT, content_source_id INTEGER NOT NULL, publisher_id TEXT,stream_id TEXT NOT NULL,PRIMARY KEY(_id,stream_id) ON CONFLICT IGNORE);");
            // Rows whose stream_id is null are left out, because the new table forbids null there.
            // A row repeating an (_id, stream_id) pair already copied is ignored by the key's
            // conflict clause. A database older than version 3 also passes through this step,
            // copying the table just recreated above.
            database.execSQL("INSERT INTO article SELECT _id,date,downloaded_date,title,annotations,image_url,url,summary,feed_url,feed_title,category_code,article_id,admarvel_distributor_id,aggregator_id,content_source_id,publisher_id,stream_id FROM _tmp_articles WHERE stream_id IS NOT NULL");
            database.execSQL("DROP TABLE _tmp_articles");
        }
    }
}
