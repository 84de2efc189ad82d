package com.opera.android.mainmenu;

import androidx.lifecycle.Observer;

import unnamed.AccountState;

/** Shows each new account state in the menu header, through the controller's content binder. */
public final class ForeignRunnable implements Observer<AccountState> {
    public final BaseContentViewController controller;

    public ForeignRunnable(BaseContentViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onChanged(AccountState state) {
        if (state != null && controller.contentBinder != null) {
            state.accept(controller.contentBinder);
        }
    }
}
