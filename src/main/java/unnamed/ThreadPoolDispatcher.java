package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class ThreadPoolDispatcher extends CoroutineDispatcher {
   public final kotlinx.coroutines.scheduling.CoroutineScheduler scheduler;

   /**
    * Each dispatcher owns one scheduler named "DefaultDispatcher", using the given core and
    * maximum pool sizes and a keep-alive in nanoseconds.
    */
   public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs) {
      kotlinx.coroutines.scheduling.CoroutineScheduler scheduler = new kotlinx.coroutines.scheduling.CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, "DefaultDispatcher");
      this.scheduler = scheduler;
   }

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      // Reading the updater has no effect beyond class loading.
      AtomicLongFieldUpdater updater = kotlinx.coroutines.scheduling.CoroutineScheduler.i;
      Counter taskContext = TaskModes.DEFAULT_MODE;
      // dispatch and dispatchYield differ only in this last flag: false here, true in
      // dispatchYield.
      this.scheduler.k(block, taskContext, false);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      AtomicLongFieldUpdater updater = kotlinx.coroutines.scheduling.CoroutineScheduler.i;
      Counter taskContext = TaskModes.DEFAULT_MODE;
      this.scheduler.k(block, taskContext, true);
   }
}
