/*
 * Maps a Pair into a new PairMessage: field 0 comes from the first element and field 1 from the
 * second.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Pair;

import java.util.function.Function;

public final class PairMapper implements Function {
    public final Object owner;

    public PairMapper(Object pairOwner) {
        this.owner = pairOwner;
    }

    @Override
    public final Object apply(Object o) {
        Pair pair = (Pair) o;
        ProtoMessage message = new PairMessage();
        PairPayload first = (PairPayload) pair.first;
        message.setField(0, (first == null) ? 0 : 1, first);
        // A null or empty string leaves field 1 unset. Past this check str is never null, so its
        // flag is always 1.
        if (!TextUtils.isEmpty((CharSequence) pair.second)) {
            String str = (String) pair.second;
            message.setField(1, (str != null) ? 1 : 0, str);
        }
        return message;
    }
}
