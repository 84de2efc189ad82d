/*
 * Lists each supported coin or token with its numeric chain id, the two small integer settings
 * kind and speed, and the AssetInfo used to build and format its amounts. Enum constants are
 * created in declaration order. DAI, CUSD and CEUR parse their contract addresses against ETH or
 * CELO, so those two must stay declared above them or they would still be null at that point.
 * getNameRes maps a constant to a display string resource.
 */
package com.opera.android.wallet;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.browser.operb.R;

import java.math.BigInteger;

public enum CoinType {
    /**
     * Chain ids are distinct across all eighteen constants, including the negative ids -1 through
     * -6.
     */
    ETH(60, 1, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Ether", "ETH", 18)),
    BTC(0, 1, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Bitcoin", "BTC", 8)),
    /**
     * BTC_TEST has the same contract, name, symbol and decimals as BTC, so the two AssetInfo
     * objects compare equal.
     */
    BTC_TEST(1, 3, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Bitcoin", "BTC", 8)),
    CELO(52752, 1, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Celo", "CELO", 18)),
    SOLANA(501, 1, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Solana", "SOL", 9)),
    TRON(195, 1, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Tron", "TRX", 6)),
    FIO(235, 1, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Fio", "FIO", 9)),
    DAI(-1, 1, 1,
            new CoinAmount.AssetInfo(
                    Address.parseAddress("0x6b175474e89094c44da98b954eedeac495271d0f", ETH),
                    "Dai", "DAI", 18)),
    CUSD(-2, 1, 1,
            new CoinAmount.AssetInfo(
                    Address.parseAddress("0x765de816845861e75a25fca122bb6898b8b1282a", CELO),
                    "Celo Dollar", "cUSD", 18)),
    CEUR(-3, 1, 1,
            new CoinAmount.AssetInfo(
                    Address.parseAddress("0xD8763CBa276a3738E6DE85b4b3bF5FDed6D6cA73", CELO),
                    "Celo Euro", "cEUR", 18)),
    CKB(309, 1, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Nervos CKB", "CKB", 8)),
    MATIC(966, 1, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Matic", "MATIC", 18)),
    /**
     * Uses the two-argument AssetInfo constructor, so it carries the name Ether, the symbol ETH
     * and 18 decimals. Its multiplier is 10^10 = 10000000000, which fits in a long.
     */
    STARKWARE(-4, 1, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL,
                    BigInteger.valueOf(10L).pow(10).longValue())),
    STARKWARE_TEST(-5, 3, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL,
                    BigInteger.valueOf(10L).pow(10).longValue())),
    IXO(118, 1, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Ixo", "IXO", 6)),
    RONIN(-6, 1, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Ronin", "RON", 18)),
    BNB(714, 3, 1,
            new CoinAmount.AssetInfo(Address.SENTINEL, "BNB", "BNB", 18)),
    NEAR(397, 2, 2,
            new CoinAmount.AssetInfo(Address.SENTINEL, "Near", "NEAR", 24));

    /**
     * BIP44 coin type.
     */
    public final int chainId;

    /**
     * Takes the values 1, 2 or 3 in the constants above.
     */
    public final int kind;

    @NonNull
    public final CoinAmount.AssetInfo info;

    /**
     * Takes the value 1 or 2 in the constants above.
     */
    public final int speed;

    CoinType(int chainId, int kind, int speed, @NonNull CoinAmount.AssetInfo info) {
        this.chainId = chainId;
        this.kind = kind;
        this.info = info;
        this.speed = speed;
    }

    @StringRes
    public final int getNameRes() {
        // Only ETH and MATIC return a resource. Every other constant falls through to the second
        // switch, which picks a lowercase key for the message and then throws
        // IllegalStateException, so callers may pass only those two.
        switch (this) {
            case ETH:
                return R.string.wallet_ethereum;
            case MATIC:
                return R.string.wallet_polygon;
        }
        String key;
        switch (this) {
            case ETH:
                key = "eth";
                break;
            case BTC:
                key = "btc";
                break;
            case BTC_TEST:
                key = "btc_test";
                break;
            case CELO:
                key = "celo";
                break;
            case SOLANA:
                key = "solana";
                break;
            case TRON:
                key = "tron";
                break;
            case FIO:
                key = "fio";
                break;
            case DAI:
                key = "dai";
                break;
            case CUSD:
                key = "cusd";
                break;
            case CEUR:
                key = "ceur";
                break;
            case CKB:
                key = "ckb";
                break;
            case MATIC:
                key = "matic";
                break;
            case STARKWARE:
                key = "starkware";
                break;
            case STARKWARE_TEST:
                key = "starkware_test";
                break;
            case IXO:
                key = "ixo";
                break;
            case RONIN:
                key = "ronin";
                break;
            // BNB reports the key "bsc" instead of its own name.
            case BNB:
                key = "bsc";
                break;
            case NEAR:
                key = "near";
                break;
            // Reached only by a constant that has no case above.
            default:
                key = "UNKNOWN";
                break;
        }
        throw new IllegalStateException("Unhandled coin type: " + key);
    }
}
