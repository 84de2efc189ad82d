/*
 * When the garbage collector finalizes this object, it releases the result held by the wrapped
 * pending result, then runs the inherited finalizer.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultReleaser {
    public final BasePendingResult pendingResult;

    public PendingResultReleaser(BasePendingResult basePendingResult) {
        this.pendingResult = basePendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.releaseResult(this.pendingResult.result);
        super.finalize();
    }
}
