/*
 * Defines the asynchronous lookup contract shared by the caching, composite and on-chain
 * resolvers: each method answers through a ResolveResult callback. The ...With defaults wrap a
 * ResolveNameListener in a ResolveNameAdapter and call the matching callback method.
 */
package com.opera.android.wallet.ens;

import com.opera.api.Callback;

import unnamed.ResolveNameAdapter;
import unnamed.ResolveNameListener;

public interface Resolver {
    /**
     * ERROR is the only shared result with failed set. NOT_FOUND and UNRESOLVED have the same
     * contents, so only identity tells them apart. All three have ttl 0, which CachedResolver
     * never stores.
     */
    ResolveResult ERROR = new ResolveResult(true);

    ResolveResult NOT_FOUND = new ResolveResult(false);

    ResolveResult UNRESOLVED = new ResolveResult(false);

    default void resolveNameWith(String domain, ResolveNameListener listener) {
        resolveName(domain, new ResolveNameAdapter(1, listener));
    }

    void resolveName(String domain, Callback<ResolveResult> listener);

    default void reverseLookupWith(String address, ResolveNameListener listener) {
        reverseLookup(address, new ResolveNameAdapter(1, listener));
    }

    void resolveAddress(String address, Callback<ResolveResult> listener);

    default void resolveAddressWith(String address, ResolveNameListener listener) {
        resolveAddress(address, new ResolveNameAdapter(1, listener));
    }

    void reverseLookup(String address, Callback<ResolveResult> listener);

    /**
     * A result built with a value and a ttl is never failed. The boolean constructor gives no
     * value or address and ttl 0.
     */
    final class ResolveResult {
        public final String value;
        public final boolean failed;
        public final long ttl;
        /** The value as the address a name resolved to (CallbackAdapter3 reads it so). */
        public final String address;

        public ResolveResult(String value, long ttl) {
            this.value = value;
            this.address = value;
            failed = false;
            this.ttl = ttl;
        }

        public ResolveResult(boolean failed) {
            value = null;
            address = null;
            this.failed = failed;
            ttl = 0L;
        }
    }
}
