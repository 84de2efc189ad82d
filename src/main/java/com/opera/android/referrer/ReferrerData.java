package com.opera.android.referrer;

/**
 * What the install's referrer was resolved to.
 */
public final class ReferrerData {
    private ReferrerData() {
    }

    /** The install's referrer, the query string it came as (utm_source=...&utm_campaign=...). */
    public static final class Referrer {
        public final String source;

        public Referrer(String source) {
            this.source = source;
        }
    }
}
