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
  
  public ReadingSaver(OfflinePageManager paramImageCache, String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    this.store = paramImageCache;
    this.url = paramString1;
    this.contentPath = paramString2;
    this.title = paramString3;
    this.mimeType = paramString4;
    this.fileSize = paramLong;
  }
  
  @Override
  public final Object get()
  {
    String str1 = this.title;
    String str2 = this.mimeType;

    OfflinePageManager localImageCache = this.store;
    ReadingDatabaseHelper localReadingBuilder = localImageCache.database;

    String str3 = this.url;
    Long localLong = localReadingBuilder.getIdByUrl(str3);
    str3 = this.contentPath;

    if (localLong != null)
    {
      List localList = Collections.singletonList(localLong);
      Iterator localIterator = localReadingBuilder.getFilePaths(localList, true).iterator();
      
      while (localIterator.hasNext())
      {
        String str4 = (String)localIterator.next();
        if (!str4.equals(str3)) {
          localImageCache.deleteFile(str4);
        }
      }
      localReadingBuilder.deleteByIds(localList);
    }
    long l = System.currentTimeMillis();

    SQLiteDatabase localSQLiteDatabase = localReadingBuilder.getWritableDatabase();
    localSQLiteDatabase.beginTransaction();
    
    try
    {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("url", this.url);
      localContentValues.put("title", str1);
      localContentValues.put("content_path", str3);
      localContentValues.put("content_mime_type", str2);
      // A negative fileSize leaves the column out.
      if (this.fileSize > -1L) {
        localContentValues.put("filesize", Long.valueOf(this.fileSize));
      }
      localContentValues.put("timestamp", Long.valueOf(l));
      localContentValues.put("transcoded", Integer.valueOf(3));
      long rowID = localSQLiteDatabase.insert("reading", null, localContentValues);

      localSQLiteDatabase.setTransactionSuccessful();
      return rowID;
    }
    finally
    {
      localSQLiteDatabase.endTransaction();
    }
  }
}
