/*
 * Provides one shared executor with two threads from a GAC_Executor-named factory and an unbounded
 * queue, so extra work waits instead of being rejected.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class GacExecutor {
  public static final ExecutorService EXECUTOR;

  static
  {
	com.google.android.gms.common.util.concurrent.NumberedThreadFactory threadFactory = new com.google.android.gms.common.util.concurrent.NumberedThreadFactory("GAC_Executor");
	ThreadPoolExecutor executor = new ThreadPoolExecutor(2, 2, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
	// Lets even the two core threads end after 60 idle seconds.
	executor.allowCoreThreadTimeOut(true);
	// The wrapper hides the pool's tuning methods from callers.
	EXECUTOR = Executors.unconfigurableExecutorService(executor);
  }
}
