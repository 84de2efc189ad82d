/*
 * Mutable holder whose seven public fields are filled by the full constructor in parameter order;
 * the no-argument constructor leaves them at defaults, so valueOf, despite its NonNull mark, stays
 * null until assigned.
 */
package com.vellatec.internal;

import android.support.annotation.NonNull;

public final class AFb1mSDK {
    public String AFInAppEventType;
    @NonNull
    public String valueOf;
    public long AFKeystoreWrapper;
    public long values;
    public int AFInAppEventParameterName;
    public AFe1rSDK AFLogger;
    public Throwable afInfoLog;

    public AFb1mSDK() {
    }

    public AFb1mSDK(String message, String tag, long timestamp, long elapsed, int level, AFe1rSDK details, Throwable throwable) {
        this.AFInAppEventType = message;
        this.valueOf = tag;
        this.AFKeystoreWrapper = timestamp;
        this.values = elapsed;
        this.AFInAppEventParameterName = level;
        this.AFLogger = details;
        this.afInfoLog = throwable;
    }
}
