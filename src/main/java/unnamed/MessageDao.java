/*
 * Reads and writes rows of the messages table as Contact records. Each write binds its arguments
 * to the statement from a helper built in the constructor, runs inside a transaction and releases
 * the statement in finally. Each read acquires a RoomSQLiteQuery, maps the cursor, and closes the
 * cursor and releases the query in finally. Every method calls assertNotMainThread before touching
 * the database, so callers must be off the main thread.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;

public final class MessageDao implements RecordStore {
   public final RoomDatabase __db;
   public final MessageInsertAdapter __insertionAdapterOfMessageEntity;
   public final MessageDeleteByIdQuery __deleteQueryOfDeleteById;
   public final MessageDeleteAllQuery __deleteQueryOfDeleteAll;
   public final MessageUpdateLocalContentQuery __updateQueryOfUpdateTitle;

   public MessageDao(RoomDatabase __db) {
      this.__db = __db;
      this.__insertionAdapterOfMessageEntity = new MessageInsertAdapter(__db);
      this.__deleteQueryOfDeleteById = new MessageDeleteByIdQuery(__db);
      this.__deleteQueryOfDeleteAll = new MessageDeleteAllQuery(__db);
      this.__updateQueryOfUpdateTitle = new MessageUpdateLocalContentQuery(__db);
   }

   @Override
   public final void insert(Contact message) {
      // Insert and commit share one transaction. If insert throws, for example on a duplicate id
      // under INSERT OR ABORT, setTransactionSuccessful is skipped and endTransaction rolls the
      // insert back.
      this.__db.assertNotMainThread();
      this.__db.beginTransaction();

      try {
         this.__insertionAdapterOfMessageEntity.insert(message);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public final void deleteById(long id) {
      this.__db.assertNotMainThread();
      // The statement from getStatement is passed back through release in finally, after
      // endTransaction, whether or not the delete throws.
      SupportSQLiteStatement _stmt = this.__deleteQueryOfDeleteById.getStatement();
      int _argIndex = 1;
      // SQLite parameters are numbered from 1. An id with no row deletes nothing and raises no
      // error.
      _stmt.bindLong(_argIndex, id);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__deleteQueryOfDeleteById.release(_stmt);
      }

   }

   @Override
   public final void clear() {
      this.__db.assertNotMainThread();
      // The delete has no arguments and removes every row of the table.
      SupportSQLiteStatement _stmt = this.__deleteQueryOfDeleteAll.getStatement();
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__deleteQueryOfDeleteAll.release(_stmt);
      }

   }

   @Override
   public final void updateTitle(long id, String localContent) {
      this.__db.assertNotMainThread();
      SupportSQLiteStatement _stmt = this.__updateQueryOfUpdateTitle.getStatement();
      int _argIndex = 1;
      // A null localContent is stored as SQL NULL instead of being passed to bindString.
      if (localContent == null) {
         _stmt.bindNull(_argIndex);
      } else {
         _stmt.bindString(_argIndex, localContent);
      }

      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__updateQueryOfUpdateTitle.release(_stmt);
      }

   }

   @Override
   public final Long findLatestId() {
      // MAX over an empty table still returns one row holding NULL, which the isNull check turns
      // into a null result. For ids 3, 7 and 5 the result is 7.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(id) FROM messages", 0);
      this.__db.assertNotMainThread();
      Cursor _cursor = this.__db.query(_statement);

      Long latestId;
      try {
         Long _result;
         if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
               _result = null;
            } else {
               _result = _cursor.getLong(0);
            }
         } else {
            _result = null;
         }

         latestId = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return latestId;
   }

   @Override
   public final int count() {
      // COUNT always yields one row, so an empty table gives 0 from getInt.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM messages", 0);
      this.__db.assertNotMainThread();
      Cursor _cursor = this.__db.query(_statement);

      int total;
      try {
         int _result;
         if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
         } else {
            _result = 0;
         }

         total = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return total;
   }

   @Override
   public final ArrayList getAll() {
      // Rows come back in ascending id order, and an empty table gives an empty list, not null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages ORDER BY id ASC", 0);
      this.__db.assertNotMainThread();
      Cursor _cursor = this.__db.query(_statement);

      ArrayList messages;
      try {
         // Column positions are looked up by name once, before the loop, and reused for every row.
         int _cursorIndexOfId = ViewFinder.getColumnIndex(_cursor, "id");
         int _cursorIndexOfReceived = ViewFinder.getColumnIndex(_cursor, "received");
         int _cursorIndexOfCreatedBy = ViewFinder.getColumnIndex(_cursor, "created_by");
         int _cursorIndexOfEncryptedMetadata = ViewFinder.getColumnIndex(_cursor, "encrypted_metadata");
         int _cursorIndexOfEncryptedContent = ViewFinder.getColumnIndex(_cursor, "encrypted_content");
         int _cursorIndexOfContentUrl = ViewFinder.getColumnIndex(_cursor, "content_url");
         int _cursorIndexOfIvMetadata = ViewFinder.getColumnIndex(_cursor, "iv_metadata");
         int _cursorIndexOfIv = ViewFinder.getColumnIndex(_cursor, "iv");
         int _cursorIndexOfLocalContent = ViewFinder.getColumnIndex(_cursor, "local_content");
         // The list is sized to the cursor's row count up front.
         ArrayList _result = new ArrayList(_cursor.getCount());

         while(_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            String _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            String _tmpEncryptedMetadata = _cursor.getString(_cursorIndexOfEncryptedMetadata);
            String _tmpEncryptedContent = _cursor.getString(_cursorIndexOfEncryptedContent);
            String _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            String _tmpIvMetadata = _cursor.getString(_cursorIndexOfIvMetadata);
            String _tmpIv = _cursor.getString(_cursorIndexOfIv);
            String _tmpLocalContent = _cursor.getString(_cursorIndexOfLocalContent);
            Contact _item = new Contact(_tmpId, _tmpReceived, _tmpCreatedBy, _tmpEncryptedMetadata, _tmpEncryptedContent, _tmpContentUrl, _tmpIvMetadata, _tmpIv, _tmpLocalContent);
            _result.add(_item);
         }

         messages = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return messages;
   }

   @Override
   public final Contact findById(long id) {
      // Only the first matching row is mapped. When no row has this id, the method returns null.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE id = ?", 1);
      int _argIndex = 1;
      _statement.bindLong(_argIndex, id);
      this.__db.assertNotMainThread();
      Cursor _cursor = this.__db.query(_statement);

      Contact message;
      try {
         int _cursorIndexOfId = ViewFinder.getColumnIndex(_cursor, "id");
         int _cursorIndexOfReceived = ViewFinder.getColumnIndex(_cursor, "received");
         int _cursorIndexOfCreatedBy = ViewFinder.getColumnIndex(_cursor, "created_by");
         int _cursorIndexOfEncryptedMetadata = ViewFinder.getColumnIndex(_cursor, "encrypted_metadata");
         int _cursorIndexOfEncryptedContent = ViewFinder.getColumnIndex(_cursor, "encrypted_content");
         int _cursorIndexOfContentUrl = ViewFinder.getColumnIndex(_cursor, "content_url");
         int _cursorIndexOfIvMetadata = ViewFinder.getColumnIndex(_cursor, "iv_metadata");
         int _cursorIndexOfIv = ViewFinder.getColumnIndex(_cursor, "iv");
         int _cursorIndexOfLocalContent = ViewFinder.getColumnIndex(_cursor, "local_content");
         Contact _result;
         if (_cursor.moveToFirst()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            long _tmpReceived = _cursor.getLong(_cursorIndexOfReceived);
            String _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
            String _tmpEncryptedMetadata = _cursor.getString(_cursorIndexOfEncryptedMetadata);
            String _tmpEncryptedContent = _cursor.getString(_cursorIndexOfEncryptedContent);
            String _tmpContentUrl = _cursor.getString(_cursorIndexOfContentUrl);
            String _tmpIvMetadata = _cursor.getString(_cursorIndexOfIvMetadata);
            String _tmpIv = _cursor.getString(_cursorIndexOfIv);
            String _tmpLocalContent = _cursor.getString(_cursorIndexOfLocalContent);
            _result = new Contact(_tmpId, _tmpReceived, _tmpCreatedBy, _tmpEncryptedMetadata, _tmpEncryptedContent, _tmpContentUrl, _tmpIvMetadata, _tmpIv, _tmpLocalContent);
         } else {
            _result = null;
         }

         message = _result;
      } finally {
         _cursor.close();
         _statement.release();
      }

      return message;
   }
}
