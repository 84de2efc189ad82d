package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.wallet.Address;
import com.opera.android.wallet.CoinAmount;
import com.opera.android.wallet.CoinType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * A payment link a page opened: "ethereum:" (EIP-681: target[@chain][/transfer]?value=|address=&uint256=)
 * or "bitcoin:" (BIP-21: address?amount=). chainId is "networkId:coinType" ("1:60" Ethereum, "0:0"
 * Bitcoin, "0:1" Bitcoin testnet); address is the token contract of a token transfer, else null;
 * amount is null when the link names none (or a token amount, whose decimals the link does not tell).
 */
public final class WalletLink {
    /** The link as the page gave it (WalletLinkFragment takes it as its "link" argument). */
    public final Uri uri;
    public final String chainId;
    public final Address recipient;
    public final Address address;
    public final CoinAmount amount;

    public WalletLink(Uri uri, String chainId, Address recipient, Address address, CoinAmount amount) {
        this.uri = uri;
        this.chainId = chainId;
        this.recipient = recipient;
        this.address = address;
        this.amount = amount;
    }

    /** The link, or null when the Uri is none, of another scheme or without a usable recipient. */
    public static WalletLink parse(Uri uri) {
        if (uri == null || uri.getScheme() == null) {
            return null;
        }
        String part = uri.getEncodedSchemeSpecificPart();
        if (part == null) {
            return null;
        }
        if (part.startsWith("//")) {
            part = part.substring(2);
        }
        String target = part;
        Map<String, String> params = new HashMap<>();
        int q = part.indexOf('?');
        if (q >= 0) {
            target = part.substring(0, q);
            for (String pair : part.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    params.put(Uri.decode(pair.substring(0, eq)), Uri.decode(pair.substring(eq + 1)));
                }
            }
        }
        try {
            switch (uri.getScheme().toLowerCase()) {
                case "ethereum":
                    return parseEthereum(uri, Uri.decode(target), params);
                case "bitcoin":
                    return parseBitcoin(uri, Uri.decode(target), params);
                default:
                    return null;
            }
        } catch (IllegalArgumentException | ArithmeticException e) {
            // NumberFormatException included: a malformed address, chain or amount.
            return null;
        }
    }

    private static WalletLink parseEthereum(Uri uri, String target, Map<String, String> params) {
        if (target.startsWith("pay-")) {
            target = target.substring(4);
        }
        String function = null;
        int slash = target.indexOf('/');
        if (slash >= 0) {
            function = target.substring(slash + 1);
            target = target.substring(0, slash);
        }
        long networkId = 1;
        int at = target.indexOf('@');
        if (at >= 0) {
            networkId = Long.parseLong(target.substring(at + 1));
            target = target.substring(0, at);
        }
        Address targetAddress = Address.parseAddressOrNull(target, CoinType.ETH);
        if (targetAddress == null) {
            return null;
        }
        String chainId = networkId + ":" + CoinType.ETH.chainId;
        if ("transfer".equals(function)) {
            // A token transfer: the target is the token contract, the recipient a parameter.
            Address recipient = Address.parseAddressOrNull(params.get("address"), CoinType.ETH);
            return recipient == null ? null : new WalletLink(uri, chainId, recipient, targetAddress, null);
        }
        if (function != null) {
            return null;
        }
        CoinAmount amount = null;
        String value = params.get("value");
        if (!TextUtils.isEmpty(value)) {
            // In wei, possibly in scientific notation ("2.014e18").
            BigInteger wei = new BigDecimal(value).toBigIntegerExact();
            amount = new CoinAmount(wei, CoinType.ETH.info);
        }
        return new WalletLink(uri, chainId, targetAddress, null, amount);
    }

    private static WalletLink parseBitcoin(Uri uri, String target, Map<String, String> params) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        // Testnet addresses: bech32 "tb1", base58 "m"/"n" (key hash) and "2" (script hash).
        boolean testnet = target.startsWith("tb1") || target.startsWith("m") || target.startsWith("n")
                || target.startsWith("2");
        CoinType coinType = testnet ? CoinType.BTC_TEST : CoinType.BTC;
        Address recipient = Address.parseAddressOrNull(target, coinType);
        if (recipient == null) {
            return null;
        }
        CoinAmount amount = null;
        String value = params.get("amount");
        if (!TextUtils.isEmpty(value)) {
            // In bitcoin, as a decimal.
            amount = new CoinAmount(value, coinType.info);
        }
        return new WalletLink(uri, "0:" + coinType.chainId, recipient, null, amount);
    }
}
