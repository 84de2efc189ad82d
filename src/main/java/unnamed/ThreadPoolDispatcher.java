/*
 * Coroutine dispatcher that owns its own CoroutineScheduler, named DefaultDispatcher and sized by
 * the given core and maximum pool sizes and the idle keep-alive in nanoseconds. Every block is
 * submitted as a non-blocking task, and the coroutine context argument is not used.
 */
package unnamed;

public class ThreadPoolDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
   public final kotlinx.coroutines.scheduling.CoroutineScheduler scheduler;

   public ThreadPoolDispatcher(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs) {
      kotlinx.coroutines.scheduling.CoroutineScheduler scheduler = new kotlinx.coroutines.scheduling.CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, "DefaultDispatcher");
      this.scheduler = scheduler;
   }

   @Override
   public final void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
      kotlinx.coroutines.scheduling.TaskContext taskContext = kotlinx.coroutines.scheduling.TasksKt.NonBlockingContext;
      this.scheduler.dispatch(block, taskContext, false);
   }

   @Override
   public final void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable block) {
      kotlinx.coroutines.scheduling.TaskContext taskContext = kotlinx.coroutines.scheduling.TasksKt.NonBlockingContext;
      // Differs from dispatch only by passing true as the scheduler's third argument for yielded
      // blocks.
      this.scheduler.dispatch(block, taskContext, true);
   }
}
