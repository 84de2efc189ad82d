/*
 * Supplies wallet code with an application context, a task executor, the RPC object, an observer
 * and a reset hook. WalletObserver takes a result code with approve and cancel runnables, plus a
 * separate done signal.
 */
package com.opera.android.wallet2;

import android.content.Context;

import unnamed.TaskExecutor;

public interface WalletContext {

    Context getContext();

    TaskExecutor getHost();

    WalletRpc getRpc();

    WalletObserver getListener();

    void reset();

    public static interface WalletObserver {

        void onResult(int resultCode, Runnable onApprove, Runnable onCancel);

        void onDone();
    }
}
