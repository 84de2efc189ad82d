/*
 * Forwards a finished Play Core task to its listener by running a NotifyRunnable on the given
 * executor.
 */
package unnamed;

import android.support.annotation.Nullable;

import java.util.concurrent.Executor;

public final class TaskCompletionNotifier<ResultT> implements ResultListener<ResultT> {
   public final Object lock = new Object();
   public final Executor executor;
   @Nullable
   public final ResultListener8<ResultT> listener;

   public TaskCompletionNotifier(MainThreadExecutor executor, CallbackAdapter5 listener) {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onResult(com.google.android.play.core.tasks.Task<ResultT> task) {
      // With no listener it returns before anything is scheduled. The lock is held only for this
      // check, not while the runnable is posted.
      synchronized(this.lock) {
         if (this.listener == null) {
            return;
         }
      }

      this.executor.execute(new NotifyRunnable(this, task, 5));
   }
}
