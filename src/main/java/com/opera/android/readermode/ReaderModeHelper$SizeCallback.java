/*
 * A callback that native code invokes with a single long size value.
 */
package com.opera.android.readermode;

import org.chromium.base.annotations.CalledByNative;

public interface ReaderModeHelper$SizeCallback {
    @CalledByNative
    void run(long size);
}
