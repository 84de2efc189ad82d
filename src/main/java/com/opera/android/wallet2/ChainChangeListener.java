/*
 * Reacts to a changed global value by walking every dapp session of the provider. For each session
 * it builds a Matcher and a ChainSwitchHandler from the new value and passes them each request
 * stored in the session's chain-keyed SparseArray, along with its key. It then calls the session's
 * rejectPending with code 8, using an adapter around the same matcher.
 */
package com.opera.android.wallet2;

import android.util.SparseArray;

import unnamed.AppGlobals;
import unnamed.Matcher;

public final class ChainChangeListener implements AppGlobals.Listener {

    public final Web3Provider provider;

    public ChainChangeListener(Web3Provider provider) {
        this.provider = provider;
    }

    @Override
    public final void onChanged(String value) {
        for (DappSession session : provider.sessions.values()) {
            // A fresh Matcher is built for each session, so sessions do not share matcher state.
            Matcher matcher = new Matcher(value, 3);
            ChainSwitchHandler action = new ChainSwitchHandler(session, matcher, value);
            SparseArray<WalletRequest> requests = session.sessions.byChain;
            int size = requests.size();
            for (int i = 0; i < size; i++) {
                action.invoke(requests.keyAt(i), requests.valueAt(i));
            }
            session.rejectPending(8, new ActivityDelegateAdapter(matcher));
        }
    }
}
