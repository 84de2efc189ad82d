/*
 * Supplies one of three objects from a browser activity, chosen by the type fixed at construction:
 * 0 gives the activity's browser state and 1 its main content. Any other value builds a new main
 * menu bottom sheet in narrow mode, with a lifecycle observer bound to the activity. Each get call
 * with a menu type makes a fresh fragment instead of reusing one.
 */
package com.opera.android;

import androidx.fragment.app.Fragment;

import com.opera.android.mainmenu.MainMenuBottomSheetFragment;

import unnamed.MainMenuHost;
import unnamed.Supplier2;

public final class BrowserSupplier implements Supplier2 {
    /**
     * Selects the branch in get; every value other than 0 and 1 falls to the menu case.
     */
    public final int type;
    public final BrowserActivity activity;

    public BrowserSupplier(BrowserActivity browserActivity, int i) {
        this.type = i;
        this.activity = browserActivity;
    }

    @Override
    public final Object get() {
        BrowserActivity browserActivity = this.activity;
        switch (this.type) {
            case 0:
                return browserActivity.browserState;
            case 1:
                return browserActivity.getMainContent();
            default:
                MainMenuHost delegate = browserActivity.getMainMenuDelegate();
                MainMenuBottomSheetFragment.Mode mode = MainMenuBottomSheetFragment.NARROW;
                boolean tabletLayout = browserActivity.isTabletLayout;
                Fragment fragment = new MainMenuBottomSheetFragment(delegate, mode, tabletLayout, true);
                fragment.getLifecycle().addObserver(new BrowserActivity.MainMenuObserver(browserActivity));
                return fragment;
        }
    }
}
