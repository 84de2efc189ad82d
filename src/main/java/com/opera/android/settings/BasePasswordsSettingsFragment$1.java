/*
 * Supplies the password source for the settings list: Holder's constructor calls loadPasswords
 * before the fields here are assigned, and loadPasswords hands the callback and a fresh empty
 * ArrayList to N.MwwLnzkg.
 */
package com.opera.android.settings;

import J.N;

import com.opera.android.autofill.PasswordManager;
import com.opera.api.Callback;

import java.util.ArrayList;

import unnamed.DispatchAdapter;
import unnamed.PasswordSource;

class BasePasswordsSettingsFragment$1 extends BasePasswordsSettingsFragment.Holder {
    public final BasePasswordsSettingsFragment.SwipeListener listener;

    public BasePasswordsSettingsFragment$1(androidx.lifecycle.Lifecycle lifecycle, DispatchAdapter passwordManagerAdapter) {
        // The super call already loads the passwords, which need no field of this class.
        super(lifecycle);
        listener = passwordManagerAdapter;
        ((PasswordManager) passwordManagerAdapter.target).getClass();
    }

    @Override
    public final void loadPasswords(Callback<PasswordSource> callback) {
        N.MwwLnzkg(callback, new ArrayList<>());
    }
}
