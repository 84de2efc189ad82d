/*
 * Adapts a Callback to ValueTransformer. The kind given at construction picks how the incoming
 * object is cast before it is passed to onResult2, and transform always returns null.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.Collections;
import java.util.List;

public final class CallbackAdapter4 implements ValueTransformer {
    public final Callback callback;
    public final int kind;

    public CallbackAdapter4(int k, Callback c) {
        kind = k;
        callback = c;
    }

    @Override
    public final Object transform(Object obj) {
        switch (kind) {
            case 0: {
                callback.onResult2((Long) obj);
                return null;
            }
            default: {
                List results = (List) obj;
                // A null list reaches the callback as an empty list, so the callback never sees
                // null on this path.
                if (results == null) {
                    results = Collections.emptyList();
                }
                callback.onResult2(results);
                return null;
            }
        }
    }
}
