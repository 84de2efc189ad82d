package unnamed;

import com.opera.android.browser.BrowserDataManager;

import org.chromium.base.Callback;

/**
 * The engine's answer to a request made for one target. Kind 6: a site's stored data was cleared
 * (N.MO3$NI3G with the site and this callback, as BrowserDataManager.requestSiteData asks it):
 * the data listeners hear the site, then the waiting step runs.
 */
public final class BoundCallback implements Callback<Object> {
    public final Object target;
    public final int kind;
    public final Object argument;

    public BoundCallback(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 6: {
                String site = (String) target;
                for (BrowserDataManager.StringCallback callback : BrowserDataManager.callbacks) {
                    callback.onResult(site);
                }
                ((Runnable) argument).run();
                return;
            }
            // Kind 2 (RunnableTask kind 7: the autofill data of an AutofillLoader, AutofillManager
            // .requestData) waits on those classes.
            default:
                throw new UnsupportedOperationException("kind " + kind);
        }
    }
}
