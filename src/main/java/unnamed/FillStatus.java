package unnamed;

import android.util.SparseArray;

import java.util.function.Supplier;

/**
 * Whether each ad slot (by its index) has been filled: a provider's request backoff seen by slot
 * (an entry still in its delay is a slot not filled), so states is the backoff's entries.
 */
public final class FillStatus extends BackoffPolicy {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final SparseArray<FillState> states = (SparseArray) entries;

    public FillStatus(Supplier<?> provider) {
        super(provider);
    }

    /** One slot's state. */
    public static class FillState {
        public boolean filled;

        public boolean isFilled() {
            return filled;
        }
    }
}
