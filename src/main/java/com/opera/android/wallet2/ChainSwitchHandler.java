/*
 * For a wallet request whose origin passes the predicate, checks that the chain's network is the
 * one expected for the address. When it is not, the queued requests for the chain are rejected,
 * and the app's request list is watched so a new session can be opened through
 * Web3SessionCallback.
 */
package com.opera.android.wallet2;

import com.opera.android.wallet.CoinType;

import unnamed.ChainIdFilter;
import unnamed.Filter2;
import kotlin.jvm.functions.Function2;
import unnamed.ObserverBinding;
import unnamed.Matcher;
import kotlin.Unit;
import unnamed.WalletListObserver;
import unnamed.Web3SessionCallback;

/**
 * Receives a chain id and a wallet request. It does nothing unless the request's origin passes the
 * predicate. It always returns Unit.INSTANCE.
 */
public final class ChainSwitchHandler implements Function2 {
    public final DappSession session;
    public final Filter2 predicate;
    public final String address;

    public ChainSwitchHandler(DappSession session, Matcher predicate, String address) {
        this.session = session;
        this.predicate = predicate;
        this.address = address;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // The chain id must be non-null, since it is unboxed once the predicate passes.
        Integer chainIdValue = (Integer) o;
        WalletRequest walletRequest = (WalletRequest) o2;

        DappSession session = this.session;

        String origin = walletRequest.origin;

        if (predicate.test(origin)) {
            int chainId = chainIdValue;
            WalletRpc.ChainId chain = walletRequest.chain;
            boolean ourNetworkSupportsChain = Web3Provider.chainIdMatches(60, chain.coinType);
            // Network expected for the address: 137 for the coin type at ordinal 11, 1 when the type is unknown.
            int networkId = 0;
            DappSession.ProviderLookup delegate = session.delegate;
            if (ourNetworkSupportsChain) {
                CoinType coinType = ((ProviderRequestHandler) delegate).provider.prefsProvider.getCoinType(address);
                if (coinType != null) {
                    if (coinType.ordinal() == 11) {
                        networkId = 137;
                    }
                } else {
                    networkId = 1;
                }
            }
            // Example: a chain whose coin type matches 60 and an address with unknown coin type
            // give 1, so a chain with networkId 1 is left alone while one with 137 is switched. A
            // chain whose coin type does not match expects 0.
            if (chain.networkId != networkId) {
                // Error type 8 goes to every queued request the ChainIdFilter accepts, before a
                // new session is sought.
                session.rejectPending(8, new ChainIdFilter(chainId));
                Web3SessionCallback pf = new Web3SessionCallback(session, walletRequest, address, chainId);
                new ObserverBinding<>(((ProviderRequestHandler) delegate).provider.appContext.getRequests(), new WalletListObserver(chainId, 1, session, pf));
            }
        }
        return Unit.INSTANCE;
    }

}
