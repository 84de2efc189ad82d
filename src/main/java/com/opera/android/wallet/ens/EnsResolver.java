package com.opera.android.wallet.ens;

/** The ENS resolver, as its listeners name it. */
public final class EnsResolver {
    private EnsResolver() {
    }

    /** Hears the ENS resolver (MiscCallbacks is one); it declares no methods. */
    public interface Listener {
    }
}
