/*
 * Cancels one work request by its UUID inside a single database transaction, then reschedules
 * pending work with the manager's configuration, database and schedulers. The transaction is
 * marked successful only if cancel returns normally; otherwise endTransaction in the finally block
 * discards it.
 */
package unnamed;

import java.util.UUID;
import androidx.work.impl.WorkDatabase;

public final class CancelWorkRunnable extends BaseCancelWorkRunnable {
   public final WorkManagerCore workManager;
   public final UUID workId;

   public CancelWorkRunnable(WorkManagerCore workManager, UUID workId) {
      this.workManager = workManager;
      this.workId = workId;
   }

   @Override
   public final void run() {
      WorkManagerCore workManager = this.workManager;
      WorkDatabase database = workManager.workDatabase;
      database.beginTransaction();

      try {
         BaseCancelWorkRunnable.cancel(workManager, this.workId.toString());
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }

      // Runs after the transaction has ended, so the schedulers see the committed cancellation.
      WorkScheduler.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
   }
}
