/*
 * Stores an image path on the reading row found by a URL key and returns that row's id, or null
 * when getIdByUrl finds none. The lookup goes through the ReadingDatabaseHelper held by the given
 * OfflinePageManager, and the update runs in its own transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class ReadingImagePathUpdater implements Provider4<Long> {
    public final OfflinePageManager helper;
    public final String readingId;
    public final String imagePath;

    public ReadingImagePathUpdater(OfflinePageManager helper, String readingId, String imagePath) {
        this.helper = helper;
        this.readingId = readingId;
        this.imagePath = imagePath;
    }

    @Override
    public final Long get() {
        String imagePath = this.imagePath;
        ReadingDatabaseHelper dbHelper = this.helper.database;
        // readingId is passed as the URL to look up; a null result skips the write entirely.
        Long id = dbHelper.getIdByUrl(readingId);
        if (id != null) {
            long longValue = id;
            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
            writableDatabase.beginTransaction();
            try {
                String[] args = {Long.toString(longValue)};
                ContentValues values = new ContentValues();
                values.put("image_path", imagePath);
                // Only the image_path column of the row with that id changes, and the update count
                // is not checked.
                writableDatabase.update("reading", values, "id=?", args);
                writableDatabase.setTransactionSuccessful();
            } finally {
                // Ending the transaction in finally commits only if setTransactionSuccessful ran,
                // so an exception from update rolls the write back.
                writableDatabase.endTransaction();
            }
        }
        return id;
    }
}
