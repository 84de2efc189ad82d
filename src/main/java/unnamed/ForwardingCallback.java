package unnamed;

import com.opera.api.Callback;

/**
 * A callback that hands a result on, by kind. Kind 3 (UserApiClient.onTitle): after the token
 * manager's storage write, the stored value goes on to the callback it was given.
 * Kinds 7, 13 and 15 (CallbackDispatcher, RecentItemsLoader) are made, but what they do with
 * the result is not told: they are left (WAIT in the notes).
 */
public final class ForwardingCallback implements Callback {
    public final Object target;
    public final int kind;
    public final Object argument;

    public ForwardingCallback(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    public ForwardingCallback(Object target, int kind) {
        this(target, kind, null);
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 3:
                ((Callback) argument).onResult2(result);
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + kind);
        }
    }
}
