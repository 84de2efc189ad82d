package com.opera.android.browser.chromium;

/**
 * A certificate error of a page: its code, and for date errors the certificate's validity dates
 * and the time of the check (-1 where unknown).
 */
public final class SSLError {
    public final int code;
    public final long validFrom;
    public final long validUntil;
    public final long currentTime;

    public SSLError(int code, long validFrom, long validUntil, long currentTime) {
        this.code = code;
        this.validFrom = validFrom;
        this.validUntil = validUntil;
        this.currentTime = currentTime;
    }
}
