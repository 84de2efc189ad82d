/*
 * Sets up the wallet module for a context and starts watching the module database's query with a
 * WalletAccountsObserver. That observer receives this initializer, whose public fields hold the
 * module, executor, account observer, key store and the success and done callbacks.
 */
package com.opera.android.wallet2;

import android.content.Context;

import com.opera.android.OperaApplication;
import com.opera.android.wallet.WalletModule;
import com.opera.api.Callback;

import unnamed.LazyValue;
import unnamed.ObserverBinding;
import unnamed.SecureCipher;
import unnamed.TaskExecutor;
import unnamed.WalletAccountsObserver;

public final class WalletInitializer {
    public final WalletModule wallet;

    public final WalletContext.WalletObserver accounts;

    public final TaskExecutor rpc;

    public final Callback<String> onSuccess;

    public final Runnable onDone;

    /** Where the old wallet's secret is decrypted (WalletKeyResolver). */
    public final KeyStore keyStore;

    /** The application's cipher for the wallet's secrets, made on first use. */
    public static final class KeyStore {
        public final LazyValue<SecureCipher> lazyDecryptor;

        public KeyStore(LazyValue<SecureCipher> lazyDecryptor) {
            this.lazyDecryptor = lazyDecryptor;
        }
    }

    public WalletInitializer(Context context, TaskExecutor rpc, WalletContext.WalletObserver accounts, Callback<String> onSuccess, Runnable onDone) {
        this.rpc = rpc;
        this.accounts = accounts;
        this.onSuccess = onSuccess;
        this.onDone = onDone;

        wallet = new WalletModule(context);
        // The application context must be an OperaApplication, or this cast throws
        // ClassCastException. Its crypto provider is kept as a lazily made cipher.
        keyStore = new KeyStore(((OperaApplication) context.getApplicationContext()).getCryptoProvider());

        // Bound last, after every field is set, because the observer is given this instance.
        new ObserverBinding<>(wallet.databaseProvider.get().observeQuery(), new WalletAccountsObserver(this));
    }

}
