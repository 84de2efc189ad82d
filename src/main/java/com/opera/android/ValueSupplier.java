/*
 * Provider whose kind picks what get() returns. Kind 0 gives the omni bar's page-menu button, or
 * null when the activity has no omni bar. Any other kind looks up the autofill listener component
 * of the helper's activity. The source must match the cast for its kind, or get() throws
 * ClassCastException.
 */
package com.opera.android;

import com.opera.android.bar.OmniBar;

import unnamed.AutofillListener;
import unnamed.Provider4;

public final class ValueSupplier implements Provider4 {
    public final int kind;
    public final Object source;

    public ValueSupplier(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                OmniBar omniBar = ((BrowserActivity.BrowserUiLifecycleController) source).activity.omniBar;
                return omniBar != null ? omniBar.getPageMenuButton() : null;
            default:
                return ((BrowserActivity.AutofillHelper) source).activity.getComponent(AutofillListener.class);
        }
    }
}
