package unnamed;

import com.opera.api.Callback;

/**
 * The answer of a check the default-browser prompt starts (DispatchingListener: DefaultBrowserChecker.request with
 * kind 8): the prompt it came from, the kind, and the callback the answer is handed on to.
 */
public final class BrowserCheckHandler implements Callback<Object> {
    public final Object target;
    public final int kind;
    public final Callback callback;

    public BrowserCheckHandler(Object target, int kind, Callback callback) {
        this.target = target;
        this.kind = kind;
        this.callback = callback;
    }

    /** The check's answer goes on to the callback the click was given. */
    @Override
    public void onResult2(Object result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
