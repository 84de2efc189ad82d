package com.opera.android.wallet.ens;

/** ENS lookups, as their callbacks name them. */
public final class EnsLookup {
    private EnsLookup() {
    }

    /** Told the answer of an ENS lookup (MiscCallbacks is one); it declares no methods. */
    public interface Callback {
    }
}
