/*
 * A password-settings screen built from the base class with a ClearAllHandler and a
 * DispatchAdapter over the password manager; both hooks for default sites and search reset do
 * nothing.
 */
package com.opera.android.settings;

import com.opera.android.autofill.PasswordManager;

import unnamed.DispatchAdapter;

public final class NeverSavedPasswordsFragment extends BasePasswordsSettingsFragment {
    public NeverSavedPasswordsFragment(PasswordManager passwordManager) {
        super(new BasePasswordsSettingsFragment.ClearAllHandler(), new DispatchAdapter(passwordManager, 25));
    }

    @Override
    public final void loadDefaultSites() {
    }

    @Override
    public final void resetSearchState() {
    }
}
