package unnamed;

import com.opera.android.browser.TabObserverHolder;

import java.util.Locale;

/**
 * Chooses what get() supplies by id: id 3 a new tab observer holder, and any other id returns the
 * default Locale.
 */
public final class MultiSupplier implements Provider4 {
    public final int id;

    public MultiSupplier(int i) {
        this.id = i;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        switch (this.id) {
            // Ids 0-2 (the app services' suppliers) have no maker in the app, so they are not kept.
            case 3:
                // Builds a new holder on every call.
                return new TabObserverHolder();
            default:
                return Locale.getDefault();
        }
    }
}
