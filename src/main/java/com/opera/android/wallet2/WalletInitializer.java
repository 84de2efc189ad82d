package com.opera.android.wallet2;

import android.content.Context;

import com.opera.android.wallet.WalletModule;
import com.opera.api.Callback;

import unnamed.ObserverBinding;
import unnamed.TaskExecutor;
import unnamed.WalletAccountsObserver;

/**
 * Builds a wallet module and ties a wallet-accounts observer to the module's database query.
 */
public final class WalletInitializer {
    public final WalletModule wallet;

    public final WalletContext.WalletObserver accounts;

    public final TaskExecutor rpc;

    public final Callback<String> onSuccess;

    public final Runnable onDone;

    public WalletInitializer(Context context, TaskExecutor rpc, WalletContext.WalletObserver accounts, Callback<String> onSuccess, Runnable onDone) {
        this.rpc = rpc;
        this.accounts = accounts;
        this.onSuccess = onSuccess;
        this.onDone = onDone;

        wallet = new WalletModule(context);

        // Placed after every field is assigned, because WalletAccountsObserver is given this
        // half-built initializer.
        new ObserverBinding<>(wallet.databaseProvider.get().observeQuery(), new WalletAccountsObserver(this));
    }

}
