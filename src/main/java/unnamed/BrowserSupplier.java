/*
 * Provider whose index is fixed at construction: on each get(), index 0 returns the activity's
 * injected instance and any other index asks the activity to create a new one.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class BrowserSupplier implements Provider4 {

    public final int index;
    public final BrowserActivity browser;

    public BrowserSupplier(BrowserActivity browser, int index) {
        this.index = index;
        this.browser = browser;
    }

    @Override
    public final Object get() {
        final int kind = this.index;
        BrowserActivity browser = this.browser;
        switch (kind) {
            case 0:
                return browser.injectedInstance;
            default:
                int i = BrowserActivity.DEFAULT_FLAGS;
                return browser.createInstance();
        }
    }
}
