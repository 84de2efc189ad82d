package unnamed;

import com.opera.android.browser.BrowserState;
import com.opera.api.Callback;

/**
 * Follows the browser's mode (MultiCallback kind 1 stores each new mode, then runs update with
 * the current setting): update hands the current setting on to the target its maker gives.
 */
public final class BrowserModeObserver<T> {
    /** The setting the observer applies; current is its present value. */
    public static final class Settings<T> {
        public T current;
    }

    /** The browser's mode as last observed; null before the first one. */
    public BrowserState.Mode mode;
    public final Settings<T> settings;
    public final Callback<T> target;

    public BrowserModeObserver(Settings<T> settings, Callback<T> target) {
        this.settings = settings;
        this.target = target;
    }

    public final void update(T current) {
        target.onResult2(current);
    }
}
