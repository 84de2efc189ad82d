/*
 * Implements DappSession.ProviderLookup by holding the Web3Provider it was built with; it adds no
 * methods of its own.
 */
package com.opera.android.wallet2;

public final class ProviderRequestHandler implements DappSession.ProviderLookup {

    public final Web3Provider provider;

    public ProviderRequestHandler(Web3Provider provider) {
        this.provider = provider;
    }
}
