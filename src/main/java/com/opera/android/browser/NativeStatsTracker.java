/*
 * Turns statistics events from native code into calls on one reporter given at construction. Each
 * of the three lookup outcomes passes its own IntEnum2 value to onLocationChange, and a page
 * showing a captcha calls onKeyReset.
 */
package com.opera.android.browser;

import org.chromium.base.annotations.CalledByNative;

import unnamed.BrowserEventSink;
import unnamed.IntEnum2;

/**
 * Collects statistics from the Chromium C++ side.
 */
public class NativeStatsTracker {

    public final BrowserEventSink statsReporter;

    public NativeStatsTracker(BrowserEventSink reporter) {
        statsReporter = reporter;
    }

    @CalledByNative
    public final void logYatLookupUrlRedirect() {
        statsReporter.onLocationChange(IntEnum2.ZERO);
    }

    @CalledByNative
    public final void logYatLookupYatRedirect() {
        statsReporter.onLocationChange(IntEnum2.ONE);
    }

    @CalledByNative
    public final void logYatLookupErrorPage() {
        statsReporter.onLocationChange(IntEnum2.TWO);
    }

    @CalledByNative
    public final void logGooglePageWithCaptcha() {
        statsReporter.onKeyReset();
    }
}
