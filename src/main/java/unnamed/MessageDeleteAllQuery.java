/*
 * Supplies the SQL that MessageDao.clear runs to delete every row of messages.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class MessageDeleteAllQuery extends SharedSqlStatement {
   public MessageDeleteAllQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createSql() {
      return "DELETE FROM messages";
   }
}
