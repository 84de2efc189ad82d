/*
 * Holds the SharedPreferencesSupplier, built from a context, a dispatcher and a file name.
 * FrequencyLimiter casts to this class and keeps its show counters in these preferences.
 */
package com.opera.android._ads;

import android.content.Context;

import unnamed.Dispatcher2;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;

public final class AdPrefs implements FrequencyLimiter.PrefsHolder {
    public final SharedPreferencesSupplier prefs;

    public AdPrefs(Context context, Dispatcher2 dispatcher, String name) {
        SharedPreferencesSupplier supplier = PrefsUtil.create(context, dispatcher, name);
        this.prefs = supplier;
    }
}
