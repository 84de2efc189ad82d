/*
 * Relays a Long result to a wrapped callback. When the value is anything other than -1, it first
 * runs a script on the tab for the stored url through a new ResultHandler; the delegate then
 * always receives the same value.
 */
package unnamed;

import com.opera.api.Callback;

public final class BrowserCallbackWrapper implements Callback {
    public final OfflinePageSaver owner;

    public final com.opera.android.browser.Tab browser;
    public final String url;
    public final Callback delegate;

    public BrowserCallbackWrapper(OfflinePageSaver owner, com.opera.android.browser.Tab browser, String url, ActionCallback2 delegate) {
        super();
        this.owner = owner;
        this.browser = browser;
        this.url = url;
        this.delegate = delegate;
    }

    @Override
    public final void onResult2(Object arg) {
        Long bytes = (Long) arg;
        OfflinePageSaver owner = this.owner;
        owner.getClass();
        // Comparing with -1L unboxes bytes, so a null arg throws NullPointerException before the
        // delegate is called.
        if (bytes != -1L) {
            ResultHandler fr = new ResultHandler(this.owner, 0, this.url);
            this.browser.runScript(fr, this.url, false);

        }
        delegate.onResult2(bytes);
    }
}
