/*
 * Builds, once at class load, a lookup from the hex form of an ABI selector to one of six token
 * transfer function signatures. Each signature pairs a name with its ordered parameter types.
 * Three entries share the name safeTransferFrom and differ only in their parameter lists.
 */
package com.opera.android.wallet2;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.opera.android.wallet.ens.AbiCodec;
import com.opera.android.wallet.ens.RemoteType;

import unnamed.FunctionSignature;
import unnamed.HexCodec;

public final class Erc721Signatures {
    /** Token transfer functions, keyed by the hex form of their selector. */
    public static final ImmutableMap<String, FunctionSignature> transferSignatures;

    static {
        ImmutableList.Builder builder1 = new ImmutableList.Builder<>();
        builder1.add(RemoteType.Address.class);
        builder1.add(RemoteType.Uint256.class);
        // Classes are listed in argument order, and the three safeTransferFrom forms below differ
        // only by these lists.
        FunctionSignature signature1 = new FunctionSignature<>("transfer", builder1.build());

        ImmutableList.Builder builder2 = new ImmutableList.Builder<>();
        builder2.add(RemoteType.Address.class);
        builder2.add(RemoteType.Address.class);
        builder2.add(RemoteType.Uint256.class);
        FunctionSignature signature2 = new FunctionSignature<>("safeTransferFrom", builder2.build());

        ImmutableList.Builder builder3 = new ImmutableList.Builder<>();
        builder3.add(RemoteType.Address.class);
        builder3.add(RemoteType.Address.class);
        builder3.add(RemoteType.Uint256.class);
        builder3.add(RemoteType.Bytes.class);
        FunctionSignature signature3 = new FunctionSignature<>("safeTransferFrom", builder3.build());

        ImmutableList.Builder builder4 = new ImmutableList.Builder<>();
        builder4.add(RemoteType.Address.class);
        builder4.add(RemoteType.Address.class);
        builder4.add(RemoteType.Uint256.class);
        FunctionSignature signature4 = new FunctionSignature<>("transferFrom", builder4.build());

        ImmutableList.Builder builder5 = new ImmutableList.Builder<>();
        builder5.add(RemoteType.Address.class);
        builder5.add(RemoteType.Address.class);
        builder5.add(RemoteType.Uint256.class);
        builder5.add(RemoteType.Uint256.class);
        builder5.add(RemoteType.Bytes.class);
        // This form takes two uint256 arguments before the bytes, giving a five-argument
        // safeTransferFrom.
        FunctionSignature signature5 = new FunctionSignature<>("safeTransferFrom", builder5.build());

        ImmutableList.Builder builder6 = new ImmutableList.Builder<>();
        builder6.add(RemoteType.Address.class);
        builder6.add(RemoteType.Address.class);
        builder6.add(RemoteType.Uint256Array.class);
        builder6.add(RemoteType.Uint256Array.class);
        builder6.add(RemoteType.Bytes.class);
        FunctionSignature signature6 = new FunctionSignature<>("safeBatchTransferFrom", builder6.build());
        // ImmutableMap.Builder.build throws IllegalArgumentException if two puts use the same key.
        // Every signature must therefore give a distinct selector string, or loading this class
        // fails with ExceptionInInitializerError.
        ImmutableMap.Builder<String, FunctionSignature> transferBuilder = ImmutableMap.builder();
        // Entries are put in a different order from their construction. The built map iterates in
        // this put order: transfer, transferFrom, then the three safeTransferFrom forms and
        // safeBatchTransferFrom.
        transferBuilder.put(HexCodec.encodeHexString(AbiCodec.encodeSelector(signature1)), signature1);
        transferBuilder.put(HexCodec.encodeHexString(AbiCodec.encodeSelector(signature4)), signature4);
        transferBuilder.put(HexCodec.encodeHexString(AbiCodec.encodeSelector(signature2)), signature2);
        transferBuilder.put(HexCodec.encodeHexString(AbiCodec.encodeSelector(signature3)), signature3);
        transferBuilder.put(HexCodec.encodeHexString(AbiCodec.encodeSelector(signature5)), signature5);
        transferBuilder.put(HexCodec.encodeHexString(AbiCodec.encodeSelector(signature6)), signature6);
        // The map is immutable and shared by all callers, so no signature can be added after class
        // loading.
        transferSignatures = transferBuilder.build();
    }

    public static final class SignatureHolder {}

}
