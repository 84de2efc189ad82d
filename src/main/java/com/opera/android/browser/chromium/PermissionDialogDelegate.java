package com.opera.android.browser.chromium;

import org.chromium.base.annotations.CalledByNative;

/**
 * A page's request for a permission, made by the native side; the dialog answers it through the
 * native handle.
 */
public final class PermissionDialogDelegate {
    public final long handle;

    @CalledByNative
    public PermissionDialogDelegate(long handle) {
        this.handle = handle;
    }
}
