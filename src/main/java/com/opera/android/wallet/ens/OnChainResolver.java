/*
 * Resolves names through contract calls made with the given ContractCaller, which must be an
 * RpcResolver because every call casts it. resolveNode is the shared first step. It hashes the
 * name into a node, asks the registry contract for that node's resolver address and TTL in two
 * parallel calls, and hands both to an AddressConsumer once each has answered. Each lookup then
 * calls the resolver contract, maps empty answers to NOT_FOUND and maps call errors to ERROR. It
 * claims every kind of lookup, so inside a CompositeResolver it handles any lookup that reaches
 * it.
 */
package com.opera.android.wallet.ens;

import com.google.common.collect.ImmutableList;
import com.opera.api.Callback;

import java.math.BigInteger;

import unnamed.ByteStringUtils;
import unnamed.CapturedArgs;
import unnamed.DomainResolver;
import unnamed.FunctionSignature;
import unnamed.ContentId;
import unnamed.DrawableUtils2;
import unnamed.EnsResponseCallback;
import unnamed.HexCodec;

public final class OnChainResolver implements DomainResolver {

    /**
     * Receives the node, the resolver address read from the registry, and the TTL in seconds.
     * Every consumer here treats a zero resolver address as no resolver.
     */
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
    /**
     * Registry contract that resolveNode queries for every node's resolver and TTL.
     */
    public static final BigInteger REGISTRY_ADDRESS;

    static {
        // Each signature gets a fresh builder, because build() does not clear a builder. Reusing
        // one would carry earlier argument types into later signatures.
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

        REGISTRY_ADDRESS = new BigInteger("00000000000C2E074eC69A0dFb2997BA6C7d2e1e", 16);
    }

    public final ContractCaller caller;

    public OnChainResolver(ContractCaller caller) {
        this.caller = caller;
    }

    @Override
    public boolean canResolveName(String domain) {
        // Accepts every name; a name that cannot be hashed is turned away later, in resolveNode.
        return true;
    }

    @Override
    public void resolveName(String domain, Callback<Resolver.ResolveResult> result) {
        // A name resolves to the IPFS content its resolver names: the EIP-1577 content hash when
        // the resolver supports it, else the legacy content() digest.
        resolveNode(domain, result, (node, resolver, ttl) -> {
            // A zero resolver address means the registry has no resolver for this node.
            if (resolver.value.signum() == 0) {
                result.onResult(Resolver.NOT_FOUND);
                return;
            }
            // Shared by both steps below, so a failed interface check and a failed content read
            // both end as ERROR.
            Callback<ContractCaller.CallError> onError = error -> result.onResult(Resolver.ERROR);
            RpcResolver rpc = (RpcResolver) caller;
            // Only a true answer from supportsInterface picks contenthash, whose bytes
            // EnsResponseCallback turns into the result. False falls back to the 32-byte content()
            // record.
            rpc.call(resolver.value, SUPPORTS_INTERFACE_FUNCTION, RemoteType.Bool.class, supported -> {
                if (supported.value) {
                    rpc.call(resolver.value, CONTENTHASH_FUNCTION, RemoteType.Bytes.class,
                            new EnsResponseCallback(result, ttl), onError, node);
                } else {
                    rpc.call(resolver.value, CONTENT_FUNCTION, RemoteType.Bytes32.class,
                            digest -> result.onResult(legacyContentResult(digest.value, ttl)), onError, node);
                }
            }, onError, INTERFACE_ID_1);
        });
    }

    @Override
    public boolean canResolveAddress() {
        return true;
    }

    @Override
    public void resolveAddress(String address, Callback<Resolver.ResolveResult> result) {
        // A name resolves to the address its resolver's addr() gives.
        resolveNode(address, result, (node, resolver, ttl) -> {
            if (resolver.value.signum() == 0) {
                result.onResult(Resolver.NOT_FOUND);
                return;
            }
            ((RpcResolver) caller).call(resolver.value, ADDR_FUNCTION, RemoteType.Address.class,
                    addr -> result.onResult(addr.value.signum() == 0 ? Resolver.NOT_FOUND
                            : new Resolver.ResolveResult("0x" + HexCodec.encodeHexString(
                                    DrawableUtils2.toFixedLength(20, addr.value.toByteArray())), ttl)),
                    error -> result.onResult(Resolver.ERROR), node);
        });
    }

    @Override
    public boolean canReverseLookup() {
        return true;
    }

    @Override
    public void reverseLookup(String address, Callback<Resolver.ResolveResult> result) {
        // Only a lowercase 0x prefix is stripped; the rest is used as given. Example: 0x12ab
        // becomes the name 12ab.addr.reverse.
        String normalizedAddress = address.startsWith("0x") ? address.substring(2) : address;

        resolveNode(
            normalizedAddress + ".addr.reverse",
            result,
            // The reverse record's resolver names the address's primary name.
            (node, resolver, ttl) -> {
                if (resolver.value.signum() == 0) {
                    result.onResult(Resolver.NOT_FOUND);
                    return;
                }
                ((RpcResolver) caller).call(resolver.value, NAME_FUNCTION, RemoteType.Utf8String.class,
                        name -> result.onResult(name.value.isEmpty() ? Resolver.NOT_FOUND
                                : new Resolver.ResolveResult(name.value, ttl)),
                        error -> result.onResult(Resolver.ERROR), node);
            });
    }

    /**
     * Starts both registry reads and returns at once. onNodeResolved runs at most once, after both
     * the resolver address and the TTL have arrived. It never runs if the resolver read fails
     * first.
     */
    public void resolveNode(
        String address, Callback<Resolver.ResolveResult> result, AddressConsumer onNodeResolved) {
        RemoteType.Bytes32 node;
        try {
            // If nameHash rejects the name, the lookup ends before any network call with a
            // non-failed empty result, the same contents as NOT_FOUND.
            node = new RemoteType.Bytes32(ByteStringUtils.nameHash(address));
        } catch (IllegalArgumentException e) {
            result.onResult(new Resolver.ResolveResult(false));
            return;
        }

        // CapturedArgs carries the consumer and the node; deliver() reads them back as first and
        // second.
        var request = new AddressRequest(new CapturedArgs(onNodeResolved, 10, node), result);

        // Query the registry for the node's resolver address and its TTL.
        RpcResolver rpcResolver = (RpcResolver) caller;
        rpcResolver.call(
            REGISTRY_ADDRESS,
            RESOLVER_FUNCTION,
            RemoteType.Address.class,
            // Delivery waits until the TTL is known too; replies after the request is done are
            // ignored.
            resolverAddress -> {
                if (!request.done) {
                    request.address = resolverAddress;
                    if (request.ttl != null) {
                        request.deliver();
                    }
                }
            } /* onSuccess */,
            error -> {
                // A failed resolver read is fatal: setting done stops a later TTL reply from
                // delivering.
                if (!request.done) {
                    request.done = true;
                    request.result.onResult(Resolver.ERROR);
                }
            } /* onError */,
            node);

        rpcResolver.call(
            REGISTRY_ADDRESS,
            TTL_FUNCTION,
            RemoteType.Uint64.class,
            // The TTL may come before or after the resolver address; a failed TTL read counts as 0.
            ttl -> {
                if (!request.done) {
                    request.ttl = ttl;
                    if (request.address != null) {
                        request.deliver();
                    }
                }
            } /* onSuccess */,
            error -> {
                if (!request.done) {
                    // Example: the TTL read fails, then the resolver read succeeds. The consumer
                    // gets ttl 0, which CachedResolver does not store.
                    request.ttl = new RemoteType.Uint64(BigInteger.ZERO);
                    if (request.address != null) {
                        request.deliver();
                    }
                }
            } /* onError */,
            node);
    }

    /** A legacy content() record: a sha2-256 digest (multihash 0x12 0x20) of dag-pb content. */
    public static Resolver.ResolveResult legacyContentResult(byte[] digest, long ttl) {
        // An all-zero digest, or an empty array, means no content record. Example: a 32-byte
        // digest becomes a 34-byte multihash whose second byte is 32, wrapped in a ContentId with
        // the DAG_PB codec.
        boolean empty = true;
        for (byte b : digest) {
            empty &= b == 0;
        }
        if (empty) {
            return Resolver.NOT_FOUND;
        }
        byte[] multihash = new byte[digest.length + 2];
        multihash[0] = 0x12;
        multihash[1] = (byte) digest.length;
        System.arraycopy(digest, 0, multihash, 2, digest.length);
        return new Resolver.ResolveResult(new ContentId(0L, ContentId.DAG_PB, multihash).toString(), ttl);
    }

    /**
     * Collects the two registry replies for one resolveNode call; once done is set, every later
     * reply is a no-op.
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

        public void deliver() {
            // Set before the consumer runs, so no reply handled afterwards, even from inside the
            // consumer, can deliver a second time.
            done = true;

            RemoteType.Address resolverAddress = address;
            long ttlSeconds = ttl.value.longValue();
            CapturedArgs args = request;
            AddressConsumer consumer = (AddressConsumer) args.first;
            RemoteType.Bytes32 node = (RemoteType.Bytes32) args.second;

            consumer.onAddress(node, resolverAddress, ttlSeconds);
        }
    }
}
