package unnamed;

import com.opera.android.touch.FlowMessenger;

/**
 * Hands a redirect lookup's result (the resolved location, or the failure text) to its callback on
 * the main thread, unless the lookup was cancelled meanwhile.
 */
public final class StringResultTask implements Runnable {
    public final FlowMessenger.RedirectResolver resolver;
    public final int kind;
    public final String result;

    public StringResultTask(FlowMessenger.RedirectResolver resolver, int kind, String result) {
        this.resolver = resolver;
        this.kind = kind;
        this.result = result;
    }

    @Override
    public final void run() {
        if (!resolver.canceled) {
            resolver.resultCallback.onResult(result);
        }
    }
}
