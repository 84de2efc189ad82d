package com.opera.android;

import unnamed.Provider4;
import unnamed.Supplier2;

/**
 * Supplies one value from an owner whose type is chosen by kind; an owner that does not match its
 * kind fails with a ClassCastException in get.
 */
public final class DelegatingSupplier implements Provider4, Supplier2 {
    public final int kind;
    public final Object owner;

    public DelegatingSupplier(Object owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        Object result;
        int kind = this.kind;
        Object target = this.owner;
        switch(kind) {
            case 0: {
                // Returns null while the omnibar is not yet set.
                if(((BrowserActivity.BrowserUiLifecycleController) target).activity.omniBar == null) {
                    result = null;
                }
                else {
                    result = ((BrowserActivity.BrowserUiLifecycleController) target).activity.omniBar.getPageMenuButton();
                }

                return result;
            }

            case 1: {
                return OperaApplication.fromActivity(((BrowserActivity.SettingsDelegate) target).activity).getSettingsManager();
            }

            // Every kind other than 0 and 1 is read as a UiStateDelegate: the tab manager (the page menu's tabs).
            default: {
                return ((BrowserActivity.UiStateDelegate) target).activity.tabManager;
            }
        }
    }
}
