package unnamed;

import com.opera.android.referrer.ReferrerResolver;

/**
 * Waits on ReferrerSources for a referrer and hands the first non-blank one to the resolver
 * (which keeps only the first referrer it is given).
 */
public final class ReferrerListener {
    public final ReferrerResolver resolver;

    public ReferrerListener(ReferrerResolver resolver) {
        this.resolver = resolver;
    }

    public final void onValue(ReferrerState.Value value) {
        String referrer = value == null ? null : value.referrer;
        if (referrer == null || referrer.trim().isEmpty()) {
            return;
        }
        ReferrerSources.instance.listeners.remove(this);
        resolver.onReferrer(referrer.trim());
    }
}
