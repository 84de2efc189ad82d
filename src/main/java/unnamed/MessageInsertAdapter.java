/*
 * Binds a Contact's nine fields to the messages insert in the order of its column list: id 1,
 * received 2, created_by 3, encrypted_metadata 4, encrypted_content 5, content_url 6, iv_metadata
 * 7, iv 8, local_content 9. OR ABORT makes an insert whose key already exists fail, without
 * replacing the row.
 */
package unnamed;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MessageInsertAdapter extends EntityInsertionAdapter {
   public MessageInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createQuery() {
      return "INSERT OR ABORT INTO `messages` (`id`,`received`,`created_by`,`encrypted_metadata`,`encrypted_content`,`content_url`,`iv_metadata`,`iv`,`local_content`) VALUES (?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void bind(SupportSQLiteStatement stmt, Object entity) {
      // entity must be a Contact; any other type throws ClassCastException.
      Contact value = (Contact) entity;
      long _tmp = value.id;
      // id is always bound as given, so the stored row keeps the id the Contact carries.
      stmt.bindLong(1, _tmp);
      stmt.bindLong(2, value.received);
      int _argIndex;
      String _tmp2;
      // Each string column is bound as SQL NULL when its field is null and as text otherwise. A
      // new column needs a placeholder here and in createQuery at the same position.
      if (value.createdBy == null) {
         _argIndex = 3;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 3;
         _tmp2 = value.createdBy;
         stmt.bindString(_argIndex, _tmp2);
      }

      if (value.encryptedMetadata == null) {
         _argIndex = 4;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 4;
         _tmp2 = value.encryptedMetadata;
         stmt.bindString(_argIndex, _tmp2);
      }

      if (value.encryptedContent == null) {
         _argIndex = 5;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 5;
         _tmp2 = value.encryptedContent;
         stmt.bindString(_argIndex, _tmp2);
      }

      if (value.contentUrl == null) {
         _argIndex = 6;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 6;
         _tmp2 = value.contentUrl;
         stmt.bindString(_argIndex, _tmp2);
      }

      if (value.ivMetadata == null) {
         _argIndex = 7;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 7;
         _tmp2 = value.ivMetadata;
         stmt.bindString(_argIndex, _tmp2);
      }

      if (value.iv == null) {
         _argIndex = 8;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 8;
         _tmp2 = value.iv;
         stmt.bindString(_argIndex, _tmp2);
      }

      if (value.localContent == null) {
         _argIndex = 9;
         stmt.bindNull(_argIndex);
      } else {
         _argIndex = 9;
         _tmp2 = value.localContent;
         stmt.bindString(_argIndex, _tmp2);
      }

   }
}
