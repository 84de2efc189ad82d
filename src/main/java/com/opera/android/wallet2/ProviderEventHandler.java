/*
 * Implements DappSession.SessionFactory by holding the Web3Provider it was built with; it adds no
 * methods of its own.
 */
package com.opera.android.wallet2;

public final class ProviderEventHandler implements DappSession.SessionFactory {

    public final Web3Provider provider;

    public ProviderEventHandler(Web3Provider provider) {
        this.provider = provider;
    }
}
