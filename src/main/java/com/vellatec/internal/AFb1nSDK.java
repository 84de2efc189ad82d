/*
 * Pairs a string with a weakly held Context, which can be collected while this object lives, and
 * offers a null-or-empty string test.
 */
package com.vellatec.internal;

import android.content.Context;
import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;

public final class AFb1nSDK {
    public String valueOf;
    public WeakReference<Context> AFKeystoreWrapper;

    public AFb1nSDK() {
    }

    public AFb1nSDK(Context context) {
        this.AFKeystoreWrapper = new WeakReference<>(context);
    }

    public static boolean AFInAppEventType(@Nullable final String s) {
        return s == null || s.length() == 0;
    }
}
