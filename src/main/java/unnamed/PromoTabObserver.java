package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.EmptyTabObserver;

/**
 * The ad block promo's observer of one activity's tab. Observers of the same activity are equal,
 * so ChromiumAdDelegate takes a private tab's promo observer off by making a new one.
 */
public final class PromoTabObserver extends EmptyTabObserver {
    public final BrowserActivity activity;

    public PromoTabObserver(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof PromoTabObserver && ((PromoTabObserver) o).activity == activity;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(activity);
    }
}
