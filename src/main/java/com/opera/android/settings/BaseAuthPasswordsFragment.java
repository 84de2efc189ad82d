/*
 * Base for password settings screens that require authentication: every instance shares one static
 * PasswordsAuthSettingsController, registers that controller's fragment callback as a lifecycle
 * observer in onCreate, and after authentication completes navigates to the fragment tagged with
 * its auth tag.
 */
package com.opera.android.settings;

import android.os.Bundle;

import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import unnamed.PasswordsAuthMarker;
import unnamed.ViewInflater;

public abstract class BaseAuthPasswordsFragment extends BaseSettingsNewFragment implements PasswordsAuthMarker, AuthSettingsController.AuthAwareFragment {

    /**
     * Static, so all subclasses and instances share the same controller and observer object.
     */
    public static final PasswordsAuthSettingsController authSettingsController = new PasswordsAuthSettingsController();

    public BaseAuthPasswordsFragment(@StringRes int title) {
        this(title, 0);
    }

    public BaseAuthPasswordsFragment(@StringRes int title, @MenuRes int menu) {
        super(title, menu);
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLifecycle().addObserver(authSettingsController.fragmentCallback);
    }

    @NonNull
    @Override
    public final String getAuthTag() {
        return "BaseAuthPasswordsSettingsFragment";
    }

    @Override
    public final void onAuthCompleted() {
        getFragmentController().navigateTo("BaseAuthPasswordsSettingsFragment");
    }

    @Override
    public final boolean isAuthRequired() {
        return true;
    }

    @Override
    public BaseSettingsNewFragment.SearchListener getSearchListener() {
        // A new ViewInflater is returned on each call.
        return new ViewInflater();
    }
}
