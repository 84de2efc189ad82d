/*
 * Supplies the SQL for MessageDao.deleteById, whose one placeholder, index 1, takes the id.
 */
package unnamed;

import androidx.room.RoomDatabase;

public final class MessageDeleteByIdQuery extends SharedSqlStatement {
   public MessageDeleteByIdQuery(RoomDatabase database) {
      super(database);
   }

   @Override
   public final String createSql() {
      return "DELETE FROM messages WHERE id = ?";
   }
}
