package com.opera.android.settings;

import J.N;

import com.opera.android.autofill.PasswordManager;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.DispatchAdapter;
import unnamed.PasswordSource;

/**
 * Loads passwords through the password manager held by the DispatchAdapter.
 */
class BasePasswordsSettingsFragment$1 extends BasePasswordsSettingsFragment.Holder {
    public final BasePasswordsSettingsFragment.SwipeListener listener;

    public BasePasswordsSettingsFragment$1(androidx.lifecycle.Lifecycle lifecycle, DispatchAdapter passwordManagerAdapter) {
        // Assigned before the super call, which already loads the passwords through it.
        listener = passwordManagerAdapter;
        super(lifecycle);
    }

    @Override
    public final void loadPasswords(Callback<PasswordSource> callback) {
        ((PasswordManager) ((DispatchAdapter) listener).target).getClass();
        N.MwwLnzkg(callback, new ArrayList<>());
    }
}
