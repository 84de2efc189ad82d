package com.opera.android.wallet2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.opera.android.wallet.ens.AbiCodec;
import com.opera.android.wallet.ens.RemoteType;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.FunctionSignature;
import unnamed.HexCodec;

/**
 * A token transfer's call data as the wallet builds it and reads it back: the selector names the
 * function in Erc721Signatures, the arguments follow it (NetworkSheetFactory decodes from byte 4).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenTransferCallDataTest {
    private static final BigInteger FROM = new BigInteger("00a329c0648769a73afac7f9381e08fb43dbea72", 16);
    private static final BigInteger TO = new BigInteger("ff00000000000000000000000000000000000001", 16);

    @Test
    public void eachTransferFunctionIsKeyedByItsStandardSelector() {
        assertEquals("transfer", Erc721Signatures.transferSignatures.get("a9059cbb").name);
        assertEquals("transferFrom", Erc721Signatures.transferSignatures.get("23b872dd").name);
        assertEquals(3, Erc721Signatures.transferSignatures.get("42842e0e").parameterTypes.size());
        assertEquals(4, Erc721Signatures.transferSignatures.get("b88d4fde").parameterTypes.size());
        assertEquals(5, Erc721Signatures.transferSignatures.get("f242432a").parameterTypes.size());
        assertEquals("safeBatchTransferFrom", Erc721Signatures.transferSignatures.get("2eb2c2d6").name);
    }

    @Test
    public void aTransferWithDataReadsBackFromItsCallData() {
        FunctionSignature signature = Erc721Signatures.transferSignatures.get("b88d4fde");
        byte[] payload = {1, 2, 3};

        byte[] data = AbiCodec.encode(signature, new RemoteType.Address(FROM), new RemoteType.Address(TO),
                new RemoteType.Uint256(BigInteger.valueOf(300)), new RemoteType.Bytes(payload));

        // selector, four head words, then the bytes' length word and one padded word
        assertEquals(4 + 4 * 32 + 2 * 32, data.length);
        assertEquals("b88d4fde", HexCodec.encodeHexString(Arrays.copyOf(data, 4)));
        assertEquals(128, data[4 + 3 * 32 + 31] & 0xff);
        RemoteType[] read = AbiCodec.decode2(signature.parameterTypes, data, 4);
        assertEquals(FROM, ((RemoteType.Address) read[0]).value);
        assertEquals(TO, ((RemoteType.Address) read[1]).value);
        assertEquals(BigInteger.valueOf(300), ((RemoteType.Uint256) read[2]).value);
        assertArrayEquals(payload, ((RemoteType.Bytes) read[3]).value);
    }

    @Test
    public void aTokenIdWithItsHighestBitSetTakesOneWord() {
        FunctionSignature signature = Erc721Signatures.transferSignatures.get("42842e0e");
        BigInteger tokenId = new BigInteger("c2575a0e9e593c00f959f8c92f12db2869c3395a3b0502d05e2516446f71f85b", 16);

        byte[] data = AbiCodec.encode(signature, new RemoteType.Address(FROM), new RemoteType.Address(TO),
                new RemoteType.Uint256(tokenId));

        assertEquals(4 + 3 * 32, data.length);
        assertEquals(tokenId, ((RemoteType.Uint256) AbiCodec.decode2(signature.parameterTypes, data, 4)[2]).value);
    }

    @Test
    public void callDataOfTheWrongLengthIsNotRead() {
        FunctionSignature signature = Erc721Signatures.transferSignatures.get("a9059cbb");
        byte[] data = AbiCodec.encode(signature, new RemoteType.Address(TO), new RemoteType.Uint256(BigInteger.TEN));

        assertNull(AbiCodec.decode2(signature.parameterTypes, Arrays.copyOf(data, data.length - 1), 4));
        assertNull(AbiCodec.decode2(signature.parameterTypes, Arrays.copyOf(data, data.length + 32), 4));
    }

    @Test(expected = IllegalArgumentException.class)
    public void argumentsOfOtherTypesThanTheFunctionsAreRefused() {
        AbiCodec.encode(Erc721Signatures.transferSignatures.get("a9059cbb"),
                new RemoteType.Uint256(BigInteger.ONE), new RemoteType.Address(TO));
    }
}
