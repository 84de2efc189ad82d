/*
 * Registers itself with native code and forwards login-change calls to a Runnable until release(),
 * which drops the listener and frees the native side.
 */
package com.opera.android.autofill;

import J.N;

import org.chromium.base.annotations.CalledByNative;

public class PasswordDataMonitor {
    public Runnable listener;
    public long nativePtr;

    public PasswordDataMonitor(Runnable listener) {
        this.listener = listener;
        nativePtr = N.MtK05rRq(this);
    }

    @CalledByNative
    public final void onLoginsChanged() {
        if (listener != null) {
            listener.run();
        }
    }

    @Override
    public final void finalize() {}

    /**
     * Safe to call more than once, because nativePtr is zeroed after the first native release, so
     * later calls make no native call.
     */
    public final void release() {
        listener = null;
        if (nativePtr != 0) {
            N.MVsRjClz(nativePtr);
            nativePtr = 0;
        }
    }
}
