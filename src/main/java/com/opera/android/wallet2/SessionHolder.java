/*
 * Keeps the chain and address of a wallet session together with the rpc used to reach it and a
 * live value for a list of token info.
 */
package com.opera.android.wallet2;

import com.google.common.collect.ImmutableList;

import unnamed.SessionEntry;
import unnamed.ValueLiveData;

public final class SessionHolder implements SessionEntry {
    public final ValueLiveData<ImmutableList<WalletRpc.TokenInfo>> pendingSubscriptions;
    public final WalletRpc rpc;
    public final String account;
    public final WalletRpc.ChainId request;

    /**
     * Not set by the constructor, so it starts at 0.
     */
    public int count;

    public SessionHolder(WalletRpc rpc, WalletRequest session) {
        this.request = session.chain;
        this.pendingSubscriptions = new ValueLiveData<>();
        this.rpc = rpc;
        this.account = session.address;
    }
}
