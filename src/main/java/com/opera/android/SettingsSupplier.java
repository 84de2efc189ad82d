package com.opera.android;

import android.content.Context;

import com.opera.android.settings.SettingsManager;

import unnamed.Provider4;

/** Gives the app's settings manager (AppFragmentFactory). */
public final class SettingsSupplier implements Provider4<SettingsManager> {
    public final Context context;

    public SettingsSupplier(Context context) {
        this.context = context;
    }

    @Override
    public final SettingsManager get() {
        return OperaApplication.fromContext(context).getSettingsManager();
    }
}
