/*
 * Supplies one of five values chosen by the id fixed at construction: ids 0 to 2 delegate to
 * AppServices, 3 builds a new TabObserverHolder on every call, and any other id, negative ones
 * included, returns the default Locale as read at call time.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.TabObserverHolder;

import java.util.Locale;

public final class MultiSupplier implements Provider4 {
    public final int id;

    public MultiSupplier(int i) {
        this.id = i;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        switch (this.id) {
            case 0:
                return AppServices.provideService();
            case 1:
                // Reads the holder's static field; the value is unused.
                int i2 = BrowserActivity.ActivityHolder.counter;
                return AppServices.provideActivityService();
            case 2:
                return AppServices.provideSharedService();
            case 3:
                return new TabObserverHolder();
            default:
                return Locale.getDefault();
        }
    }
}
