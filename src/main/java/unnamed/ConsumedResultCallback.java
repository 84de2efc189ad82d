/*
 * On a status callback, success takes the finished result out of the pending result, stores it in
 * the adapter's source and passes that source to callback.b; failure is turned into an exception
 * from the status and passed to callback.a.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.concurrent.TimeUnit;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Status listener that hands the consumed result, or the failure, over to a pending task.
 */
public final class ConsumedResultCallback implements p96.a {
    public final p96 result;
    public final og8 callback;

    public final ResultConverter resultHolder;

    public ConsumedResultCallback(
            com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl pendingResult, og8 callback,
            ProviderAdapter resultHolder) {
        this.result = pendingResult;
        this.callback = callback;
        this.resultHolder = resultHolder;
    }

    @Override
    public final void a(Status status) {
        if (status.isSuccess()) {
            p96 pendingResult = result;
            Preconditions.checkState("Result has already been consumed.", !((BasePendingResult) pendingResult).j);
            try {
                // The zero timeout means this never blocks; if the wait reports not done, the
                // result is forced to a timeout failure unless it is already ready.
                if (!((BasePendingResult) pendingResult).d.await(
                        0L, TimeUnit.MILLISECONDS)) {
                    ((BasePendingResult) pendingResult).forceFailureUnlessReady(Status.RESULT_TIMEOUT);
                }
            } catch (InterruptedException e) {
                ((BasePendingResult) pendingResult).forceFailureUnlessReady(Status.RESULT_INTERRUPTED);
            }
            Preconditions.checkState("Result is not ready.", ((BasePendingResult) pendingResult).isReady());
            j07 result = ((BasePendingResult) pendingResult).i();
            // The constructor only accepts a ProviderAdapter, so this cast holds for any instance
            // built through it.
            ProviderAdapter adapter = (ProviderAdapter) resultHolder;
            adapter.source.result = result;
            callback.b(adapter.source);
        } else {
            callback.a(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(status));
        }
    }
}
