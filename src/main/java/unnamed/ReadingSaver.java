/*
 * Saves a page for offline reading as one row of the reading table, replacing any row already
 * stored for the same url. get() first looks up the url, deletes that row's files except one at
 * the new content path, and deletes the row. Only then does it open a transaction to insert the
 * new row, so the deletion is not part of that transaction.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ReadingSaver
  implements Provider4
{
  public final OfflinePageManager store;
  public final String url;
  public final String contentPath;
  public final String title;
  public final String mimeType;
  public final long fileSize;
  
  public ReadingSaver(OfflinePageManager store, String url, String contentPath, String title, String mimeType, long fileSize)
  {
    this.store = store;
    this.url = url;
    this.contentPath = contentPath;
    this.title = title;
    this.mimeType = mimeType;
    this.fileSize = fileSize;
  }
  
  @Override
  public final Object get()
  {
    String title = this.title;
    String mimeType = this.mimeType;

    OfflinePageManager store = this.store;
    ReadingDatabaseHelper database = store.database;

    String str3 = this.url;
    Long existingId = database.getIdByUrl(str3);
    str3 = this.contentPath;

    if (existingId != null)
    {
      List ids = Collections.singletonList(existingId);
      Iterator paths = database.getFilePaths(ids, true).iterator();
      
      while (paths.hasNext())
      {
        String oldPath = (String)paths.next();
        // A file at the new content path is kept, since the new row points at that same file.
        if (!oldPath.equals(str3)) {
          store.deleteFile(oldPath);
        }
      }
      database.deleteByIds(ids);
    }
    long now = System.currentTimeMillis();

    SQLiteDatabase db = database.getWritableDatabase();
    db.beginTransaction();
    
    try
    {
      ContentValues values = new ContentValues();
      values.put("url", this.url);
      values.put("title", title);
      values.put("content_path", str3);
      values.put("content_mime_type", mimeType);
      // A file size of -1 or less leaves the column unset.
      if (this.fileSize > -1L) {
        values.put("filesize", Long.valueOf(this.fileSize));
      }
      values.put("timestamp", Long.valueOf(now));
      values.put("transcoded", Integer.valueOf(3));
      long rowID = db.insert("reading", null, values);

      db.setTransactionSuccessful();
      // Row id from SQLiteDatabase.insert, which is -1 if the insert fails; it is returned boxed
      // as a Long.
      return rowID;
    }
    finally
    {
      db.endTransaction();
    }
  }
}
