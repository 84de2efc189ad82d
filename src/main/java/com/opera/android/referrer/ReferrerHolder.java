package com.opera.android.referrer;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.AppServices;
import unnamed.Checks;
import unnamed.LazyValue;

/**
 * The install's referrer once ReferrerResolver has resolved it, kept in the "referrer_resolver"
 * preferences: the referrer itself (current), its source, its campaign and medium (installInfo)
 * and the build flavor it asks for. All are null while nothing is resolved.
 */
public final class ReferrerHolder {
    static final String PREFS = "referrer_resolver";
    static final String KEY_REFERRER = "referrer";

    private ReferrerHolder() {
    }

    /** The flavor of the build the referrer asks for (a, b, c: the launcher to show). */
    public static final class Referrer {
        public final String flavor;

        public Referrer(String flavor) {
            this.flavor = flavor;
        }
    }

    /** The resolved referrer; null until resolved. */
    public static final AtomicReference<ReferrerData.Referrer> current = new AtomicReference<>(read());

    /** Campaign and medium of the resolved referrer, read once; null when nothing is resolved. */
    public static final LazyValue<ReferrerResolver.InstallInfo> installInfo = new LazyValue<>(() -> {
        String referrer = getStored();
        return referrer == null ? null
                : new ReferrerResolver.InstallInfo(Checks.extractField(1, referrer), Checks.extractField(3, referrer));
    });

    /** The source the install was referred from (utm_source); null when nothing is resolved. */
    public static String getReferrer() {
        ReferrerData.Referrer referrer = current.get();
        return referrer == null ? null : Checks.extractField(4, referrer.source);
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String getStored() {
        Context context = AppServices.appContext;
        return context == null ? null : prefs(context).getString(KEY_REFERRER, null);
    }

    private static ReferrerData.Referrer read() {
        String referrer = getStored();
        return referrer == null ? null : new ReferrerData.Referrer(referrer);
    }
}
