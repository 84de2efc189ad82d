/*
 * Holds an amount of a coin or token in two linked forms: a decimal value for display and a raw
 * integer in the asset's smallest unit, related by 10 to the power of the asset's decimal count.
 * AssetInfo carries the asset's contract, name, symbol and decimal count. Each CoinAmount
 * constructor derives one form from the other through getDecimals. Equality rests on the raw
 * integer and the asset, so "1.0" and "1.00" of the same asset compare equal even though their
 * BigDecimal values differ in scale.
 */
package com.opera.android.wallet;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Objects;

public final class CoinAmount {
    public static final class AssetInfo {
        static {
            // Loads Address before the first asset is built.
            Address none = Address.SENTINEL;
        }

        @NonNull
        public final Token.Id contract;
        /**
         * Every constructor shown sets this to null.
         */
        @Nullable
        public final BigInteger chainRef;
        @NonNull
        public final String name;
        @NonNull
        public final String symbol;

        public final int decimals;

        /**
         * Left out of equals and hashCode, so two assets that differ only in multiplier compare
         * equal.
         */
        public final long multiplier;

        public AssetInfo(@NonNull Address contract, @NonNull String name, @NonNull String symbol, int decimals,
                    long multiplier) {
            this.contract = contract;
            this.chainRef = null;
            this.name = name;
            this.symbol = symbol;
            this.decimals = decimals;
            this.multiplier = multiplier;
        }

        public AssetInfo(@NonNull Address contract, @NonNull String name, @NonNull String symbol, int decimals) {
            this(contract, name, symbol, decimals, 1L);
        }

        /**
         * Fills in the name Ether, the symbol ETH and 18 decimals, so only the contract and
         * multiplier vary.
         */
        public AssetInfo(@NonNull Address contract, long multiplier) {
            this(contract, "Ether", "ETH", 18, multiplier);
        }

        @Override
        public final boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || AssetInfo.class != o.getClass()) return false;
            AssetInfo assetInfo = (AssetInfo) o;
            return decimals == assetInfo.decimals &&
                    Objects.equals(contract, assetInfo.contract) &&
                    Objects.equals(chainRef, assetInfo.chainRef) &&
                    Objects.equals(name, assetInfo.name) &&
                    Objects.equals(symbol, assetInfo.symbol);
        }

        @Override
        public final int hashCode() {
            return Objects.hash(contract, chainRef, name, symbol, decimals);
        }
    }

    @NonNull
    public final BigInteger rawAmount;
    @NonNull
    public final BigDecimal value;
    @NonNull
    public final AssetInfo asset;

    /**
     * Accepts an optional "+SYMBOL" suffix that must match asset.symbol exactly. For example,
     * "1.5+ETH" with 18 decimals gives value 1.5 and raw 1500000000000000000, while "1.5+" throws.
     * A '+' at index 0 is left in place as a sign for BigDecimal to read. Fractions finer than the
     * asset's smallest unit are cut toward zero by toBigInteger.
     */
    public CoinAmount(@NonNull String value, @NonNull AssetInfo asset) {
        int i = value.lastIndexOf('+');
        String symb;
        if (i >= 0 && i != 0) {
            symb = value.substring(i + 1);
            if (TextUtils.isEmpty(symb) || !symb.equals(asset.symbol)) {
                throw new IllegalArgumentException("Unexpected symbol: " + symb);
            }
            symb = value.substring(0, i);
        } else {
            symb = value;
        }
        this.asset = asset;
        this.value = parseDecimal(symb);
        this.rawAmount = this.value.multiply(getDecimals(asset)).toBigInteger();
    }

    public CoinAmount(@NonNull BigInteger rawAmount, @NonNull AssetInfo asset) {
        this.rawAmount = rawAmount;
        this.asset = asset;
        // Dividing by a power of ten always terminates, so this exact divide does not throw. Raw
        // 1500 with 3 decimals gives 1.5.
        this.value = new BigDecimal(rawAmount).divide(getDecimals(asset));
    }

    @NonNull
    private static BigDecimal getDecimals(@NonNull AssetInfo asset) {
        int decimals = asset.decimals;
        // A negative decimal count leaves amounts unscaled, so raw and value are equal.
        return decimals < 0 ? BigDecimal.ONE : BigDecimal.TEN.pow(decimals);
    }

    public static BigDecimal parseDecimal(String text) {
        // Malformed text throws NumberFormatException from BigDecimal. Zero passes the sign check.
        BigDecimal value = new BigDecimal(text);
        if (value.signum() < 0) {
            throw new IllegalArgumentException("Negative number");
        }
        return value;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || CoinAmount.class != o.getClass()) return false;
        CoinAmount that = (CoinAmount) o;
        return rawAmount.equals(that.rawAmount) && asset.equals(that.asset);
    }

    @Override
    public int hashCode() {
        return Objects.hash(rawAmount, asset);
    }
}
