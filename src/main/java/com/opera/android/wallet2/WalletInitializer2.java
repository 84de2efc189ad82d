package com.opera.android.wallet2;

import unnamed.Dispatcher2;
import unnamed.TaskExecutor;
import unnamed.ValueLiveData;

public final class WalletInitializer2 {

    public interface ManagerAccess {
        // Deliberately empty.
    }

    public int state;
    public final TaskExecutor host;
    public final ManagerAccess managerAccess;
    public final ValueLiveData<com.google.common.collect.ImmutableList<WalletRpc.Wallet>> requests;

    public WalletInitializer2(Dispatcher2 dispatcher, ManagerAccessImpl managerAccess) {
        host = dispatcher;
        this.managerAccess = managerAccess;
        requests = new ValueLiveData<>();
    }

    /**
     * The wallet's accounts arrived (the wallet_getAccounts reply asked for in states 2 and 3):
     * they become the requests' value and the initializer is done (state 4, as with no wallet).
     */
    @SuppressWarnings("unchecked")
    public final void onAccounts(Object accounts) {
        state = 4;
        requests.setValue((com.google.common.collect.ImmutableList<WalletRpc.Wallet>) accounts);
    }
}
