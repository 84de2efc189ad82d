package unnamed;

import com.opera.api.Callback;

/**
 * A chain step that hands the chain's value to a callback; the kind picks the step. Kind 0: the
 * live score opener's match links go to the callback that opens the match page.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ActivityCallback2 implements Mapper {
    public final int kind;
    public final Callback callback;

    public ActivityCallback2(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0:
                callback.onResult(value);
                return null;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
