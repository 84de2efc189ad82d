package unnamed;

import com.opera.api.Callback;

/**
 * Forwards a result to a callback of another type, chosen by kind. Kind 2 turns the message id
 * that SyncManager.sendMessage reports (null on failure) into the sent/not sent Boolean of
 * sendText's callback.
 */
public final class GroupCallback implements Callback {
    public final int kind;
    public final Callback delegate;

    public GroupCallback(int kind, Callback delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 2:
                delegate.onResult2(Boolean.valueOf(result != null));
                return;
            default:
                throw new IllegalStateException("GroupCallback kind " + kind);
        }
    }
}
