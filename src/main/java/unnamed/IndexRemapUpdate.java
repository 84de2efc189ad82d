/*
 * Reorders the source's values by mapping each position through the source and target index
 * tables, then removes the empty zero slots. If the result differs from the source values, it
 * sends a queue reorder request on the cast session. It returns null when nothing changed, a
 * failed result when the session cannot send, and otherwise the enqueued request.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Arrays;

public final class IndexRemapUpdate implements RemapSource.Remapper {

    public final RemapSource source;
    public final int size;
    public final int[] sourceIndexes;
    public final int[] targetIndexes;

    public IndexRemapUpdate(RemapSource source, int size, int[] sourceIndexes, int[] targetIndexes) {
        this.source = source;
        this.size = size;
        this.sourceIndexes = sourceIndexes;
        this.targetIndexes = targetIndexes;
    }

    @Override
    public BasePendingResult remapAndApply(CastSession castSession) {
        int[] ret = new int[size];
        Arrays.fill(ret, 0);

        for (int i = 0; i < size; i++) {
            int sidx =
                    IndexMapper.mapIndex(i, 0, sourceIndexes.length, sourceIndexes);
            // A source index past the values array is skipped, so its target slot stays zero and
            // is removed later.
            if (sidx >= source.values.length) {
                continue;
            }
            int tidx =
                    IndexMapper.mapIndex(i, 0, targetIndexes.length, targetIndexes);
            if (tidx < size) {
                ret[tidx] = source.values[sidx];
            }
        }

        // Drop zero entries, shifting the remaining values left.
        int startPadding = 0;
        // For example, [0,5,0,7] becomes [5,7]: each zero raises startPadding and later values
        // shift left by it. A real value of 0 is dropped as well.
        for (int i = 0; i < size; i++) {
            if (ret[i] == 0) {
                startPadding++;
            } else if (startPadding > 0) {
                ret[i - startPadding] = ret[i];
            }
        }
        ret = Arrays.copyOf(ret, size - startPadding);

        if (Arrays.equals(source.values, ret)) {
            return null;
        }
        // The main-thread check comes only after the no-change case has returned.
        MainThreadCheck.ensure("Must be called from the main thread.");
        if (!castSession.canSendRequest()) {
            return CastSession.createFailedResult();
        }
        ReorderQueueItemsRequest request = new ReorderQueueItemsRequest(castSession, ret, 0);
        CastSession.enqueueRequest(request);
        return request;
    }
}
