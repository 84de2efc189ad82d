package unnamed;

import java.util.List;

/**
 * Notifies the registered handlers and the thread's uncaught exception handler
 * about an exception thrown in a coroutine.
 */

public final class CoroutineExceptionDispatcher {

  /**
   * Handlers are loaded once, when the class is initialized.
   */
  public static final List<CoroutineExceptionHandler> handlers =
      kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.asSequence(NewsFeedUtils.loadServices()));

  /**
   * Passes the uncaught {@code exception} to the registered handlers
   * and then to the thread's exception handler.
   */
  public static void handleException(CoroutineContext context, Throwable exception) {
    for (CoroutineExceptionHandler handler : handlers) {
      // A throwing handler does not stop the loop. Its failure goes to the thread's handler, and
      // the remaining handlers still run.
      try {
        handler.handleException(context, exception);
      } catch (Throwable t) {
        final Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = thread.getUncaughtExceptionHandler();
        Throwable reported;
        // A handler that rethrows the same exception has it reported as is. Other failures are
        // wrapped, with the original added as suppressed.
        if (exception == t) {
          reported = exception;
        } else {
          reported = new RuntimeException("Exception while trying to handle coroutine exception", t);
          ExceptionUtils.addSuppressed(reported, exception);
        }
        uncaughtExceptionHandler.uncaughtException(thread, reported);
      }
    }
    final Thread currentThread = Thread.currentThread();
    try {
      // A failure to attach this is ignored, so the report below still happens.
      ExceptionUtils.addSuppressed(exception, new MissingFieldsException(context));
    } catch (Throwable ignored) {
    }
    currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
  }
}
