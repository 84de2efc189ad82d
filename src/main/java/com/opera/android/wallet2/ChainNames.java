/*
 * Maps a chain id to a display name by its networkId, falling back to a "(ChainID n)" label; only
 * networkId 42220 also looks at coinType.
 */
package com.opera.android.wallet2;

import java.util.Locale;

public final class ChainNames {

    public static String chainName(WalletRpc.ChainId chain) {
        String str;
        switch (chain.networkId) {
            case 1:
                return "Ethereum Mainnet";
            case 137:
                return "Polygon Mainnet";
            case 56:
                return "Binance Smart Chain Mainnet";
            case 3:
                return "Ropsten";
            case 4:
                return "Rinkeby";
            case 42:
                return "Kovan";
            case 42220:
                // networkId 42220 names two chains: coinType 52752 gives the legacy name, and any
                // other coinType gives the mainnet name.
                if (chain.coinType == 52752) {
                    str = "Celolegacy";
                } else {
                    str = "Celo Mainnet";
                }
                return str;
            default:
                return String.format(Locale.ROOT, "(ChainID %d)", chain.networkId);
        }
    }
}
