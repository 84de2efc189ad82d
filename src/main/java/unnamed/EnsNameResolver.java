/*
 * Resolves names by hashing them to a 256-bit number and calling resolverOf on two contracts, each
 * through its own ContractCaller. Both answers are gathered in a ResultCollector that reports once
 * to the caller's callback. canResolveName decides by a name's ending which names reach
 * resolveName. Address resolution and reverse lookup are declared unsupported and answer
 * Resolver.UNRESOLVED at once.
 */
package unnamed;

import J.N;

import com.google.common.collect.ImmutableList;
import com.opera.android.wallet.ens.ContractCaller;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.android.wallet.ens.RpcResolver;
import com.opera.api.Callback;

import java.math.BigInteger;
import java.util.ArrayList;

public final class EnsNameResolver implements DomainResolver {
    /**
     * Contract addresses parsed from hex; ADDRESS_A is queried through ensRegistry and ADDRESS_B
     * through ensResolver.
     */
    public static final BigInteger ADDRESS_A = new BigInteger("58034A288D2E56B661c9056A0C27273E5460B63c", 16);
    public static final BigInteger ADDRESS_B = new BigInteger("423F2531bd5d3C3D4EF7C318c2D1d9BEDE67c680", 16);
    public static final FunctionSignature<RemoteType.Address> RESOLVER_OF;
    public static final FunctionSignature<RemoteType.Utf8StringArray> GET_MANY;
    public final ContractCaller ensRegistry;
    public final ContractCaller ensResolver;

    static {
        // resolverOf takes one Uint256 argument; getMany takes a string array and then a Uint256,
        // in that order.
        ImmutableList.Builder resolverOfParams = new ImmutableList.Builder<>();
        resolverOfParams.add(RemoteType.Uint256.class);
        RESOLVER_OF = new FunctionSignature<>("resolverOf", resolverOfParams.build());
        ImmutableList.Builder getManyParams = new ImmutableList.Builder<>();
        getManyParams.add(RemoteType.Utf8StringArray.class);
        getManyParams.add(RemoteType.Uint256.class);
        GET_MANY = new FunctionSignature<>("getMany", getManyParams.build());
    }

    public EnsNameResolver(EnsNameProvider nameProvider, ContractCaller ethereumNode) {
        // ensRegistry holds the name provider and ensResolver the node caller.
        this.ensRegistry = nameProvider;
        this.ensResolver = ethereumNode;
    }

    @Override
    public final void resolveName(String hash, Callback<Resolver.ResolveResult> callback) {
        RemoteType.Uint256 uint256;

        try {
            // A name that nameHash rejects with IllegalArgumentException yields an unsuccessful
            // result and no contract call.
            byte[] bytes = ByteStringUtils.nameHash(hash);
            // Signum 1 reads the hash bytes as an unsigned magnitude, so a hash with its top bit
            // set still gives a positive number.
            uint256 = new RemoteType.Uint256(new BigInteger(1, bytes));
        } catch (IllegalArgumentException e) {
            callback.onResult2(new Resolver.ResolveResult(false));
            return;
        }

        // The two newSlot calls below reserve one result each, matching the 2 given to
        // ResultsCallback.
        ResultCollector collector = new ResultCollector<>(new ResultsCallback(2, callback));
        queryAddress(ensRegistry, ADDRESS_A, uint256, collector.newSlot());
        queryAddress(ensResolver, ADDRESS_B, uint256, collector.newSlot());
        // closed marks that no more slots will be added; if pending is already 0 at this point,
        // the gathered results are passed on here.
        collector.closed = true;
        if (collector.pending == 0) {
            ArrayList results = collector.results;
            collector.callback.onResult2(results);
        }
    }

    @Override
    public final boolean canResolveName(String name) {
        String[] suffixes = N.Mn_M89W5();
        for (String suffix : suffixes) {
            // The dot is required, so a name equal to a bare suffix, or one merely ending in its
            // letters, does not match.
            if (name.endsWith("." + suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean canResolveAddress() {
        return false;
    }

    @Override
    public final void resolveAddress(String address, Callback<Resolver.ResolveResult> callback) {
        callback.onResult2(Resolver.UNRESOLVED);
    }

    @Override
    public final boolean canReverseLookup() {
        return false;
    }

    @Override
    public final void reverseLookup(String address, Callback<Resolver.ResolveResult> callback) {
        callback.onResult2(Resolver.UNRESOLVED);
    }

    /**
     * Calls resolverOf(hash) on the contract at contractAddress, expecting an Address. Results go
     * on to SwitchedCallback (kind 3) with the same caller and hash, and errors fill the slot with
     * Resolver.ERROR. resolver must be an RpcResolver, or the cast fails.
     */
    public static void queryAddress(ContractCaller resolver, BigInteger contractAddress, RemoteType.Uint256 hash, ListSlotCallback callback) {
        FunctionSignature<RemoteType.Address> functionSignature = RESOLVER_OF;
        SwitchedCallback onResult = new SwitchedCallback(3, callback, resolver, hash);
        // No class holds this failure step (ErrorCallback is the sync message handler's): an error
        // fills the slot with Resolver.ERROR, as OnChainResolver's lookups do.
        Callback<ContractCaller.CallError> onError = error -> callback.onResult(Resolver.ERROR);
        RemoteType[] params = {hash};
        ((RpcResolver) resolver).call(
                contractAddress,
                functionSignature,
                RemoteType.Address.class,
                onResult,
                onError,
                params
        );
    }
}
