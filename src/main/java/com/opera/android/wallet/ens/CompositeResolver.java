/*
 * Sends each lookup to the first DomainResolver, in constructor order, that claims support for it,
 * and answers NOT_FOUND when none does. The chosen resolver gets the caller's callback directly,
 * so its answer is final, even an error. Later resolvers are not tried.
 */
package com.opera.android.wallet.ens;

import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import unnamed.DomainResolver;

public final class CompositeResolver implements Resolver {

    public final ImmutableList<DomainResolver> resolvers;

    public CompositeResolver(DomainResolver... resolvers) {
        // copyOf snapshots the varargs array, so later changes to that array do not affect
        // dispatch.
        this.resolvers = ImmutableList.copyOf(resolvers);
    }

    @Override
    public void resolveName(String name, Callback<ResolveResult> result) {
        for (var resolver : resolvers) {
            if (resolver.canResolveName(name)) {
                resolver.resolveName(name, result);
                return;
            }
        }
        result.onResult(NOT_FOUND);
    }

    @Override
    public void resolveAddress(String address, Callback<ResolveResult> result) {
        for (var resolver : resolvers) {
            if (resolver.canResolveAddress()) {
                resolver.resolveAddress(address, result);
                return;
            }
        }
        result.onResult(NOT_FOUND);
    }

    @Override
    public void reverseLookup(String address, Callback<ResolveResult> result) {
        for (var resolver : resolvers) {
            if (resolver.canReverseLookup()) {
                resolver.reverseLookup(address, result);
                return;
            }
        }
        result.onResult(NOT_FOUND);
    }
}
