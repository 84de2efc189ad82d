/*
 * Keeps the reading list in the reading table of reading.db at schema version 5, and offers
 * lookups and deletes by id or url. getAllReadings wraps its cursor in ReadingCursorIndexes, which
 * resolves each column index by name once. It then builds one ReadingEntry per row from that
 * shared object. Every query opens the writable database and closes its cursor in a finally block.
 * onCreate builds the full current schema, while onUpgrade brings older versions up to it step by
 * step.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import com.google.common.base.Joiner;

/**
 * The database helper for the reading list.
 */
public final class ReadingDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Full current schema: url is unique and not null, and transcoded and visit_count default to
     * 0.
     */
    public static final String createTableSql;
    /**
     * Adds visit_count with the same default of 0; used by the upgrade step for versions below 5.
     */
    public static final String upgradeVisitCountSql;
    /**
     * Column projection for getAllReadings. ReadingCursorIndexes finds each column by name, so the
     * order here does not matter.
     */
    public static final String[] columns;

    public ReadingDatabaseHelper(Context context)
    {
        // Version 5 is the number onUpgrade compares oldVersion against.
        super(context, "reading.db", null, 5);
    }

    /**
     * Deletes items with the given ids from the database.
     */
    public final void deleteByIds(Collection<Long> ids)
    {
        // Ids are joined with commas straight into the statement; for example, [3, 7] gives DELETE
        // FROM reading WHERE id IN (3,7). As Longs, they only add digits, minus signs and commas.
        getWritableDatabase().execSQL(String.format("DELETE FROM reading WHERE id IN (%1$s)", Joiner.on(",").join(ids)));
    }

    /**
     * Retrieves the file path for an id. If {@code includeContentFiles} is true, both image and content files paths are
     * included in the returned list. If false, only image files are included.
     */
    public final ArrayList getFilePaths(Collection ids, boolean includeContentFiles)
    {
        String selection;
        ArrayList<String> list = new ArrayList<>();

        SQLiteDatabase writableDatabase = getWritableDatabase();
        String[] projection = {"image_path", "content_path"};
        // Same comma join as deleteByIds; for example, ids 3 and 7 select id in (3,7).
        selection = "id in (" + Joiner.on(",").join(ids) + ")";
        Cursor cursor = null;
        try
        {
            cursor = writableDatabase.query("reading", projection, selection, null, null, null, null);
            // No matching rows leave the list empty. Each row adds its image path first, then its
            // content path when asked.
            if (cursor.moveToFirst())
            {
                do
                {
                    String imagePath = cursor.getString(0);
                    // TextUtils.isEmpty skips both null and empty paths.
                    if (!TextUtils.isEmpty(imagePath))
                    {
                        list.add(imagePath);
                    }
                    if (includeContentFiles)
                    {
                        String contentPath = cursor.getString(1);
                        if (!TextUtils.isEmpty(contentPath))
                        {
                            list.add(contentPath);
                        }
                    }
                } while (cursor.moveToNext());
            }
        }
        finally
        {
            // Closing in finally releases the cursor even when the query or a read throws.
            IoUtils.closeQuietly(cursor);
        }
        return list;
    }

    /**
     * Returns the database row id of a reading item with a given url.
     */
    public final Long getIdByUrl(String url)
    {
        Cursor cursor;
        Long id = null;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        String[] projection = {"id"};
        String[] selectionArgs = {url};
        cursor = null;
        try
        {
            // url is UNIQUE in the schema, so at most one row matches; the id stays null when none
            // does.
            cursor = writableDatabase.query("reading", projection, "url=?", selectionArgs, null, null, null);
            if (cursor.moveToFirst())
            {
                id = Long.valueOf(cursor.getLong(0));
            }
            return id;
        }
        finally
        {
            IoUtils.closeQuietly(cursor);
        }
    }

    /**
     * Gets all items in the reading table.
     *
     * @return The readings currently in the database
     */
    public final ArrayList getAllReadings()
    {
        ReadingCursorIndexes indexes = null;
        SQLiteDatabase writableDatabase = getWritableDatabase();

        try
        {
            // Newest ids come first because of id DESC.
            Cursor cursor = writableDatabase.query("reading", columns, null, null, null, null, "id DESC", null);
            // indexes now owns the cursor, and closing it in finally closes the cursor too.
            indexes = new ReadingCursorIndexes(cursor);
            Cursor indexedCursor = indexes.cursor;
            ArrayList<ReadingEntry> readings = new ArrayList<>(cursor.getCount());
            int position = 0;
            while (position < indexedCursor.getCount())
            {
                // ReadingEntry reads whatever row the cursor is on, so the move must come before
                // each construction.
                indexedCursor.moveToPosition(position);
                readings.add(new ReadingEntry(indexes));
                position++;
            }
            return readings;
        }
        finally
        {
            IoUtils.closeQuietly(indexes);
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        db.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        // Versions below 2 get a rebuilt table with the full current schema, copying only rows
        // that have a url. The later steps are skipped for them because the new table already has
        // every column.
        if (oldVersion < 2)
        {
            db.execSQL("ALTER TABLE reading RENAME TO reading_old");
            db.execSQL(createTableSql);
            db.execSQL("INSERT INTO reading SELECT * FROM reading_old WHERE url IS NOT NULL");
            db.execSQL("DROP TABLE reading_old");
        }
        // Only version 2 lacks filesize; version 1 gets it through the rebuild.
        if (oldVersion == 2)
        {
            db.execSQL("ALTER TABLE reading ADD filesize INTEGER NULL");
        }
        // Steps run cumulatively: from version 3, content_mime_type and then visit_count are
        // added, and from version 4 only visit_count is added.
        if (oldVersion >= 2)
        {
            if (oldVersion < 4)
            {
                db.execSQL("ALTER TABLE reading ADD content_mime_type TEXT NULL");
            }
            if (oldVersion < 5)
            {
                db.execSQL(upgradeVisitCountSql);
            }
        }
    }

    static
    {
        String[] columnNames = {"id", "url", "title", "content_path", "timestamp", "image_path", "transcoded", "filesize", "content_mime_type", "visit_count"};
        columns = columnNames;
        String createSql = "CREATE TABLE reading (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT UNIQUE NOT NULL, title TEXT NOT NULL, timestamp INTEGER NULL, image_path TEXT NULL, content_path TEXT NULL, content_mime_type TEXT NULL, transcoded INTEGER NOT NULL DEFAULT " + Integer.toString(0) + ", filesize INTEGER NULL, visit_count INTEGER NOT NULL DEFAULT " + Integer.toString(0) + ")";
        createTableSql = createSql;
        String upgradeSql = "ALTER TABLE reading ADD visit_count INTEGER NOT NULL DEFAULT " + Integer.toString(0);
        upgradeVisitCountSql = upgradeSql;
    }

    public static final class ReadingEntry implements BrowsableItem
    {
        public final String title;
        public final long timestamp;
        public final String contentPath;
        public final String mimeType;
        public final long id;
        public final String imagePath;
        public final boolean transcoded;
        public final boolean isTranscodeError;
        public final String url;
        /**
         * The only non-final field, replaced through setFolderId.
         */
        public Long fileSize;
        public final long visitCount;

        /**
         * Copies the row the shared cursor is positioned at; the caller moves the cursor first.
         */
        public ReadingEntry(ReadingCursorIndexes indexes)
        {
            super();
            Cursor cursor = indexes.cursor;
            title = cursor.getString(indexes.titleIndex);
            timestamp = cursor.getLong(indexes.timestampIndex);
            contentPath = cursor.getString(indexes.contentPathIndex);
            mimeType = cursor.getString(indexes.mimeTypeIndex);
            id = cursor.getLong(indexes.idIndex);
            imagePath = cursor.getString(indexes.imagePathIndex);
            // transcoded is read twice. Value 1 sets transcoded, value 3 sets isTranscodeError,
            // and any other value, such as the default 0, sets neither.
            transcoded = cursor.getInt(indexes.transcodedIndex) == 1;
            isTranscodeError = cursor.getInt(indexes.transcodedIndex) == 3;
            url = cursor.getString(indexes.urlIndex);
            int fileSizeIndex = indexes.fileSizeIndex;
            // A NULL filesize stays null rather than turning into 0.
            fileSize = cursor.isNull(fileSizeIndex) ? null : cursor.getLong(fileSizeIndex);
            visitCount = cursor.getLong(indexes.visitCountIndex);
        }

        @Override
        public final boolean isPinned()
        {
            return transcoded;
        }

        @Override
        public final long getId() {
            return id;
        }

        @Override
        public final String getTitle() {
            return title;
        }

        @Override
        public final String getShortTitle() {
            return mimeType;
        }

        @Override
        public final String getUrl() {
            return url;
        }

        @Override
        public final String getThumbnailUrl() {
            return imagePath;
        }

        @Override
        public final String getSubtitle() {
            return contentPath;
        }

        @Override
        public final long getCreatedTime() {
            return visitCount;
        }

        @Override
        public final long getSortOrder() {
            return timestamp;
        }

        @Override
        public final Long getFolderId() {
            return fileSize;
        }


        @Override
        public final void setFolderId(long folderId) {
            this.fileSize = folderId;
        }

        @Override
        public final boolean isBookmarked() {
            return isTranscodeError;
        }
    }

    /**
     * Looks up each column index by name once per cursor; getColumnIndex returns -1 for a column
     * the cursor lacks.
     */
    public static final class ReadingCursorIndexes implements Closeable
    {
        public final Cursor cursor;
        public final int idIndex;
        public final int urlIndex;
        public final int titleIndex;
        public final int timestampIndex;
        public final int imagePathIndex;
        public final int contentPathIndex;
        public final int transcodedIndex;
        public final int fileSizeIndex;
        public final int mimeTypeIndex;
        public final int visitCountIndex;

        public ReadingCursorIndexes(Cursor cursor)
        {
            this.cursor = cursor;
            idIndex = cursor.getColumnIndex("id");
            urlIndex = cursor.getColumnIndex("url");
            titleIndex = cursor.getColumnIndex("title");
            timestampIndex = cursor.getColumnIndex("timestamp");
            imagePathIndex = cursor.getColumnIndex("image_path");
            contentPathIndex = cursor.getColumnIndex("content_path");
            transcodedIndex = cursor.getColumnIndex("transcoded");
            fileSizeIndex = cursor.getColumnIndex("filesize");
            mimeTypeIndex = cursor.getColumnIndex("content_mime_type");
            visitCountIndex = cursor.getColumnIndex("visit_count");
        }

        /**
         * Closing the index holder closes the cursor it wraps.
         */
        @Override
        public final void close()
        {
            IoUtils.closeQuietly(cursor);
        }
    }
}
