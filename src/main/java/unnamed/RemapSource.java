package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/** The queue item ids a reorder starts from (values, in queue order). */
public class RemapSource {
    /** The item ids in their current order. */
    public int[] values;

    /** Works out the new order of a RemapSource and sends it to the cast session; null when the order is unchanged. */
    public interface Remapper {
        BasePendingResult remapAndApply(CastSession castSession);
    }
}
