/*
 * Opens a transaction on the host's fragment manager, hides the stored fragment in it, and hands
 * the transaction back to the host to commit.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/** Ends a push onto the stack: the screen now below the top is hidden. */
public final class FragmentAddRunnable
        implements Runnable {
    public final FragmentStack transactionHost;
    public final Fragment fragment;

    public FragmentAddRunnable(FragmentStack transactionHost, Fragment fragment) {
        this.transactionHost = transactionHost;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentStack host = this.transactionHost;
        FragmentManager manager = host.fragmentManager;
        // Throws NullPointerException here if the host has no fragment manager, before any
        // transaction is begun.
        manager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.hide(this.fragment);
        // The host performs the commit, so any handling in FragmentStack.commit also covers this
        // hide.
        host.commit(transaction);
    }
}
