/*
 * Supplies the SQL that MessageDao.updateTitle runs: index 1 takes the new local_content, possibly
 * NULL, and index 2 the id.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class MessageUpdateLocalContentQuery extends SharedSqlStatement {
   public MessageUpdateLocalContentQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createSql() {
      return "UPDATE messages SET local_content = ? WHERE id = ?";
   }
}
