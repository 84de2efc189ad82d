/*
 * Supplies one of two objects from the browser activity, chosen by the kind given at construction.
 * Each get call asks the activity again.
 */
package unnamed;

import com.opera.android.BrowserActivity;

public final class BrowserSupplier2 implements Provider4 {
    /**
     * Fixed at construction; get treats 0 as one case and every other value as the other.
     */
    public final int kind;
    public final BrowserActivity activity;

    public BrowserSupplier2(BrowserActivity browserActivity, int kind) {
        this.kind = kind;
        this.activity = browserActivity;
    }

    @Override
    public final Object get() {
        // Kind 0 returns the external app handler. Every other kind returns the TranslationHelper
        // service.
        switch (this.kind) {
            case 0:
                return this.activity.getExternalAppHandler();
            default:
                return this.activity.getService(TranslationHelper.class);
        }
    }
}
