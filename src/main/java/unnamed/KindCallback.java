package unnamed;

import com.opera.api.Callback;

/**
 * Forwards a result to a callback of another type, chosen by kind. Kind 2 is the failure side
 * of SyncManager.ignoreNow's token request: whatever error it gets, the callback hears FALSE
 * (the success side, DeferredAction4 kind 13, tells it TRUE).
 */
public final class KindCallback implements Callback {
    public final int kind;
    public final Callback delegate;

    public KindCallback(int kind, Callback delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 2:
                // ignoreNow may be given a null callback.
                if (delegate != null) {
                    delegate.onResult2(Boolean.FALSE);
                }
                return;
            default:
                throw new IllegalStateException("KindCallback kind " + kind);
        }
    }
}
