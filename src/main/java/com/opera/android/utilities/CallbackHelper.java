/*
 * Wraps a native callback pointer in a Java Callback that forwards a single string result back to
 * native code.
 */
package com.opera.android.utilities;

import J.N;

import com.opera.api.Callback;

import org.chromium.base.annotations.CalledByNative;

/**
 * Helper class to create callbacks from native code.
 */
public class CallbackHelper {
    @CalledByNative
    public static Callback<String> createStringOnceCallback(long nativePointer) {
        return new NativeStringCallback(nativePointer);
    }

    public static final class NativeStringCallback implements Callback<String> {
        public long nativeCallbackPtr;

        public NativeStringCallback(long nativeCallbackPtr) {
            this.nativeCallbackPtr = nativeCallbackPtr;
        }

        @Override
        public final void onResult2(String result) {
            // Zeroing the pointer after the first forward turns later calls into no-ops, so native
            // code receives at most one result per pointer.
            if (nativeCallbackPtr != 0) {
                N.M6X9vzO5(nativeCallbackPtr, result);
                nativeCallbackPtr = 0;
            }
        }

        @Override
        public final void finalize() {
            // A callback that never received a result still passes its pointer to N.MVD8AQLf when
            // it is collected; one that already fired skips that call.
            if (nativeCallbackPtr == 0)
                return;

            N.MVD8AQLf(nativeCallbackPtr);
        }
    }
}
