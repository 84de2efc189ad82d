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
}
