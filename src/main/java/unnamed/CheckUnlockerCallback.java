package unnamed;

import com.opera.api.Callback;

/**
 * The answer of the unlocker's availability check, handed on to the waiting callback as it came
 * (DispatchCallback2's wallet unlock, when the stored unlocker id is no key alias). Only kind 0
 * is made.
 */
public final class CheckUnlockerCallback implements Callback<Boolean> {
    public final Callback callback;
    public final int kind;

    public CheckUnlockerCallback(Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Boolean available) {
        callback.onResult(available);
    }
}
