package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Maps positions to keys: table[i] is the key of position i. An IndexListener fetches the values
 * of the keys of the positions it is given (CallbackBinder: positions past the table are dropped).
 */
public final class FieldIndexMap {
    public final int[] table;

    public FieldIndexMap(int[] table) {
        this.table = table;
    }

    /** Fetches, through a cast session, the values of the keys it is bound to. */
    public interface IndexListener {
        BasePendingResult fetchValues(CastSession session);
    }
}
