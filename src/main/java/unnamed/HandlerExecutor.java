/*
 * Adapts a Handler to Executor: each task is posted to the handler's thread instead of being run
 * by the caller.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {

   public final Handler handler;

   public HandlerExecutor(SafeHandler handler) {
      this.handler = handler;
   }

   @Override
   public final void execute(Runnable runnable) {
      this.handler.post(runnable);
   }
}
