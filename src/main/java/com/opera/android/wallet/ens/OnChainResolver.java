package com.opera.android.wallet.ens;

import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.math.BigInteger;

import unnamed.ByteStringUtils;
import unnamed.CapturedArgs;
import unnamed.DomainResolver;
import unnamed.FunctionSignature;
import unnamed.ResolveAddressStep;
import unnamed.ResolveNameStep;
import unnamed.ResolverAddressCallback;
import unnamed.ResolverErrorCallback;
import unnamed.ReverseLookupStep;
import unnamed.CallbackDispatcher5;
import unnamed.DispatchCallback5;

/**
 * Hashes the name to a node and asks the registry for that node's resolver address and TTL. It
 * then hands both to the per-query step.
 */
public final class OnChainResolver implements DomainResolver {

    public interface AddressConsumer {
        void onAddress(RemoteType.Bytes32 node, RemoteType.Address address, long ttl);
    }

    public static final FunctionSignature<RemoteType.Address> RESOLVER_FUNCTION;
    public static final FunctionSignature<RemoteType.Uint64> TTL_FUNCTION;
    public static final FunctionSignature<RemoteType.Address> ADDR_FUNCTION;
    public static final FunctionSignature<RemoteType.Utf8String> NAME_FUNCTION;
    public static final FunctionSignature<RemoteType.Bool> SUPPORTS_INTERFACE_FUNCTION;
    public static final FunctionSignature<RemoteType.Bytes> CONTENTHASH_FUNCTION;
    public static final FunctionSignature<RemoteType.Bytes32> CONTENT_FUNCTION;

    public static final RemoteType.Bytes4 INTERFACE_ID_1;
    public static final byte[] INTERFACE_ID_2;
    public static final BigInteger REGISTRY_ADDRESS;

    static {
        // A fresh builder per signature keeps each argument list to a single type; reusing one
        // builder would accumulate the types.
        ImmutableList.Builder builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes32.class);
        RESOLVER_FUNCTION = new FunctionSignature<>("resolver", builder.build());

        builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes32.class);
        TTL_FUNCTION = new FunctionSignature<>("ttl", builder.build());

        builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes32.class);
        ADDR_FUNCTION = new FunctionSignature<>("addr", builder.build());

        builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes32.class);
        NAME_FUNCTION = new FunctionSignature<>("name", builder.build());

        builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes4.class);
        SUPPORTS_INTERFACE_FUNCTION = new FunctionSignature<>("supportsInterface", builder.build());

        builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes32.class);
        CONTENTHASH_FUNCTION = new FunctionSignature<>("contenthash", builder.build());

        INTERFACE_ID_1 = new RemoteType.Bytes4(new byte[]{(byte)0xbc, (byte)0x1c, (byte)0x58, (byte)0xd1});

        builder = new ImmutableList.Builder<>();
        builder.add(RemoteType.Bytes32.class);
        CONTENT_FUNCTION = new FunctionSignature<>("content", builder.build());

        INTERFACE_ID_2 = new byte[]{(byte)0xe3, (byte)0x01, (byte)0x01, (byte)0x70};

        // Parsed as base 16, so leading zeros are lost; RpcResolver.call pads the value back to 20
        // bytes.
        REGISTRY_ADDRESS = new BigInteger("00000000000C2E074eC69A0dFb2997BA6C7d2e1e", 16);
    }

    public final ContractCaller caller;

    public OnChainResolver(ContractCaller caller) {
        this.caller = caller;
    }

    @Override
    public boolean canResolveName(String domain) {
        // Accepts every domain, so in CompositeResolver any resolver placed after this one never
        // gets names.
        return true;
    }

    @Override
    public void resolveName(String domain, Callback<Resolver.ResolveResult> result) {
        resolveNode(domain, result, new ResolveNameStep(this, 7, result));
    }

    @Override
    public boolean canResolveAddress() {
        return true;
    }

    @Override
    public void resolveAddress(String address, Callback<Resolver.ResolveResult> result) {
        resolveNode(address, result, new ResolveAddressStep(this, 8, result));
    }

    @Override
    public boolean canReverseLookup() {
        return true;
    }

    @Override
    public void reverseLookup(String address, Callback<Resolver.ResolveResult> result) {
        // Only a lowercase "0x" prefix is stripped. Example: "0xab12" becomes "ab12.addr.reverse".
        String normalizedAddress = address.startsWith("0x") ? address.substring(2) : address;

        resolveNode(
            normalizedAddress + ".addr.reverse",
            result,
            new ReverseLookupStep(this, 11, result));
    }

    public void resolveNode(
        String address, Callback<Resolver.ResolveResult> result, AddressConsumer onNodeResolved) {
        RemoteType.Bytes32 node;
        try {
            // A name that hashName rejects yields a non-failed empty result with ttl 0, which the
            // cache does not keep.
            node = new RemoteType.Bytes32(ByteStringUtils.nameHash(address));
        } catch (IllegalArgumentException e) {
            result.onResult(new Resolver.ResolveResult(false));
            return;
        }

        var request = new AddressRequest(new CapturedArgs(onNodeResolved, 10, node), result);

        // Query the registry for the node's resolver address and its TTL.
        RpcResolver rpcResolver = (RpcResolver) caller;
        // The two registry calls are sent without waiting for each other, and both replies land on
        // the same AddressRequest. The cast requires caller to be an RpcResolver.
        rpcResolver.call(
            REGISTRY_ADDRESS,
            RESOLVER_FUNCTION,
            RemoteType.Address.class,
            new ResolverAddressCallback(request, 19) /* onSuccess */,
            new ResolverErrorCallback(request, 27) /* onError */,
            node);

        rpcResolver.call(
            REGISTRY_ADDRESS,
            TTL_FUNCTION,
            RemoteType.Uint64.class,
            new DispatchCallback5(request, 21) /* onSuccess */,
            new CallbackDispatcher5(request, 17) /* onError */,
            node);
    }

    /**
     * Collects the resolver address and TTL replies for one node.
     */
    public static final class AddressRequest {

        public interface RequestTag {
        }

        public boolean done;
        public RemoteType.Address address;
        public RemoteType.Uint64 ttl;
        public final CapturedArgs request;
        public final Callback<Resolver.ResolveResult> result;

        public AddressRequest(CapturedArgs request, Callback result) {
            this.request = request;
            this.result = result;
        }

        /**
         * ttl must be set first, because it is dereferenced here. done is set before the consumer
         * runs.
         */
        public void deliver() {
            done = true;

            RemoteType.Address resolverAddress = address;
            long ttlSeconds = ttl.value.longValue();
            CapturedArgs args = (CapturedArgs) request;
            AddressConsumer consumer = (AddressConsumer) args.first;
            RemoteType.Bytes32 node = (RemoteType.Bytes32) args.second;

            consumer.onAddress(node, resolverAddress, ttlSeconds);
        }
    }
}
