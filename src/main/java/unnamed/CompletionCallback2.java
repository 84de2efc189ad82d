package unnamed;

import com.opera.api.Callback;

/**
 * Turns a finished write into a result for the callback handed in, chosen by kind. Kind 12: the
 * token pair was stored; the completion carries no value, so the token cache gets null (as after
 * StorageClearTask), which answers its waiters.
 */
public final class CompletionCallback2 implements CompletionCallback {
    public final Callback<String> target;
    public final int kind;

    public CompletionCallback2(Callback<String> target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 12:
                target.onResult2(null);
                return;
            default:
                return;
        }
    }
}
