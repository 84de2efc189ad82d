package unnamed;

import androidx.fragment.app.Fragment;

/** Builds a fragment transaction for the stored fragment and hands it to the host. */
public final class FragmentAddRunnable
        implements Runnable {
    public final TransactionHost transactionHost;
    public final Fragment fragment;

    public FragmentAddRunnable(TransactionHost transactionHost, Fragment fragment) {
        this.transactionHost = transactionHost;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        TransactionHost host = this.transactionHost;
        FragmentManager2 manager = host.fragmentManager;
        // getClass() throws NullPointerException when fragmentManager is null, before any
        // transaction is created.
        manager.getClass();
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(this.fragment);
        // The host commits the transaction, and this runnable does not commit it itself.
        host.commit(transaction);
    }
}
