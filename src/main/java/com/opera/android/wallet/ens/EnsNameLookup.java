package com.opera.android.wallet.ens;

/** ENS name lookups. */
public final class EnsNameLookup {
    private EnsNameLookup() {
    }

    /**
     * The answer of a reverse lookup (address to name); ResultForwarder reports a missing one as
     * Resolver.ERROR and any other as Resolver.UNRESOLVED.
     */
    public static final class ReverseResolution {
    }
}
