/*
 * Holds a wallet address as a BigInteger. Negative values mark sentinel addresses and non-negative
 * values mark real ones, and the two-argument constructor enforces that split. parseAddress reads
 * hex, with an optional 0x prefix, for coin types whose speed is 1. For other coin types it takes
 * the string's bytes as an unsigned magnitude. asString and toDisplayString turn the value back
 * into text, while equality and hashing depend on the value alone.
 */
package com.opera.android.wallet;

import android.text.TextUtils;

import com.opera.android.annotations.RequiredForTest;

import java.math.BigInteger;

import unnamed.HexUtils;

public class Address implements Token.Id {

    /**
     * Long.MIN_VALUE is negative, so it passes the sentinel check in the constructor.
     */
    public static final Address SENTINEL = ofSentinel(BigInteger.valueOf(Long.MIN_VALUE));
    public final BigInteger value;

    static {
        new Address(BigInteger.ZERO, false);
    }

    public Address() {
        throw null;
    }

    public Address(BigInteger value, boolean isSentinel) {
        if (isSentinel && value.signum() >= 0) {
            throw new IllegalArgumentException("Sentinel value must be negative");
        }
        if (!isSentinel && value.signum() < 0) {
            throw new IllegalArgumentException("Value must be non-negative");
        }
        this.value = value;
    }

    public static Address fromHexString(String value) {
        BigInteger bigInteger = new BigInteger(value, 16);
        // The sign of the parsed value chooses the sentinel flag. A negative hex string such as
        // one produced by asString therefore parses back to a sentinel without tripping the
        // checks.
        return new Address(bigInteger, bigInteger.signum() < 0);
    }

    @RequiredForTest
    public static Address ofSentinel(BigInteger value) {
        return new Address(value, true);
    }

    public static Address parseAddress(String address, CoinType coinType)
            throws NumberFormatException {
        if (coinType.speed == 1) {
            String hex = address.startsWith("0x") ? address.substring(2) : address;
            return new Address(new BigInteger(hex, 16), false);
        }
        // Takes the raw bytes as a positive magnitude. For example, "ab" gives bytes 0x61 0x62,
        // which is 24930.
        return new Address(new BigInteger(1, address.getBytes()), false);
    }

    public static Address parseAddressOrNull(String address, CoinType coinType) {
        if (TextUtils.isEmpty(address)) {
            return null;
        }

        try {
            return parseAddress(address, coinType);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public String asString() {
        return value.toString(16);
    }

    @Override
    public String toString() {
        return "";
    }

    public String toDisplayString(CoinType coinType) {
        int length = 40;
        String address;
        if (coinType.speed == 1) {
            // Passes a length of 40 and true to HexUtils.toHex for hex-based coin types.
            address = HexUtils.toHex(value, length, true);
        } else {
            address = new String(value.toByteArray());
        }
        return address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Address address = (Address) o;
        return value.equals(address.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
