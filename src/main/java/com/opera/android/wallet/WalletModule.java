/*
 * Holds two wallet dependencies built from one context: a database provider and the settings
 * provider taken from the application. The cast requires the context's application to be an
 * OperaApplication, or construction throws ClassCastException.
 */
package com.opera.android.wallet;

import android.content.Context;

import com.opera.android.OperaApplication;

import unnamed.SettingsProvider2;

public final class WalletModule {
    public final WalletDatabaseProvider databaseProvider;
    public final SettingsProvider2 walletRepository;

    public WalletModule(Context context) {
        this.databaseProvider = new WalletDatabaseProvider(context);
        this.walletRepository = ((OperaApplication) context.getApplicationContext())
                .getWalletSettingsProvider();
    }
}
