/*
 * A CompletableFuture for an ApiCall's response; cancelling it with interruption also cancels the
 * call.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CancellableFuture2 extends CompletableFuture<ApiResponse<Object>> {
  public final ApiCall cancellable;

  public CancellableFuture2(ApiCall cancellable) {
    this.cancellable = cancellable;
  }

  /**
   * Without mayInterruptIfRunning, only the future is marked cancelled.
   */
  @Override
  public final boolean cancel(boolean mayInterruptIfRunning) {
    if (mayInterruptIfRunning) {
      cancellable.cancel();
    }
    return super.cancel(mayInterruptIfRunning);
  }
}
