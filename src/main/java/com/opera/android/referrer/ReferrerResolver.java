package com.opera.android.referrer;

import android.content.Context;

import unnamed.Checks;
import unnamed.LazyValue;

/**
 * Resolves the install's referrer once: the first referrer it is given is stored and becomes
 * ReferrerHolder's current one. Until then it may wait for a referrer to arrive (pendingListener).
 */
public final class ReferrerResolver {
    /** Campaign and medium of the resolved referrer. */
    public static final class InstallInfo {
        public final String campaign;
        public final String medium;

        public InstallInfo(String campaign, String medium) {
            this.campaign = campaign;
            this.medium = medium;
        }
    }

    /** The flavor the resolved referrer asks for (its utm_content); null when none is resolved. */
    public static final LazyValue<ReferrerHolder.Referrer> referrerSupplier = new LazyValue<>(() -> {
        String referrer = ReferrerHolder.getStored();
        return referrer == null ? null : new ReferrerHolder.Referrer(Checks.extractField(2, referrer));
    });

    public final Context context;
    /** The listener waiting for a referrer to arrive, while none was known. */
    public unnamed.ReferrerListener pendingListener;

    public ReferrerResolver(Context context) {
        this.context = context.getApplicationContext();
    }

    public final boolean isResolved() {
        return ReferrerHolder.prefs(context).contains(ReferrerHolder.KEY_REFERRER);
    }

    /** Keeps the first referrer; later ones are ignored. */
    public final void onReferrer(String referrer) {
        pendingListener = null;
        if (isResolved()) {
            return;
        }
        ReferrerHolder.prefs(context).edit().putString(ReferrerHolder.KEY_REFERRER, referrer).apply();
        ReferrerHolder.current.set(new ReferrerData.Referrer(referrer));
    }
}
