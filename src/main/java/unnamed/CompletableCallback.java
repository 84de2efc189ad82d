/*
 * Adapts an API callback to a CompletableFuture. A response completes the future normally with the
 * whole ApiResponse, and a failure completes it exceptionally with the throwable.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public final class CompletableCallback implements ApiCallback<Object> {
    public final CompletableFuture future;

    public CompletableCallback(CompletableFuture completableFuture) {
        this.future = completableFuture;
    }

    @Override
    public final void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
        this.future.complete(response);
    }

    @Override
    public final void onFailure(ApiCall<Object> call, Throwable t) {
        this.future.completeExceptionally(t);
    }
}
