package unnamed;

import com.opera.api.Callback;

/**
 * Hands a request's result to its callback on the client's executor; the kind picks the result.
 * Kind 13: the profile login's cookies (null when the response set none).
 */
public final class SetCookieTask implements Runnable {
    public final Callback callback;
    public final int kind;
    public final Object result;

    public SetCookieTask(Callback callback, int kind, Object result) {
        this.callback = callback;
        this.kind = kind;
        this.result = result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (kind) {
            case 13:
                callback.onResult((CookieStore) result);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
