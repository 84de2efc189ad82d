/*
 * Receives linker timing measurements from native code and records each one as a time sample under
 * a fixed metric name through DrawableUtils2.recordTime.
 */
package org.chromium.base.library_loader;

import org.chromium.base.annotations.CalledByNative;

import unnamed.DrawableUtils2;

class LinkerJni {
    public LinkerJni() {
    }

    @CalledByNative
    public static void reportIteratePhdrTime(long timeMs) {
        DrawableUtils2.recordTime(timeMs, "ChromiumAndroidLinker.ModernLinkerIteratePhdrTime");
    }

    @CalledByNative
    public static void reportDlopenExtTime(long timeMs) {
        DrawableUtils2.recordTime(timeMs, "ChromiumAndroidLinker.ModernLinkerDlopenExtTime");
    }
}
