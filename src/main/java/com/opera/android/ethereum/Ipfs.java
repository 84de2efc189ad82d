/*
 * Turns ipfs and ipns addresses, including their dweb:/ forms, into URLs on a subdomain of the
 * gateway stored in the "ipfs_gateway" setting, and hands the result to a callback, where null
 * means no URL could be built. resolveUrl picks a branch by scheme. Hosts without a dot go
 * straight to buildGatewayUrl. Dotted ipns names are first packed into one label, and dotted ipfs
 * hosts go to the wallet's ENS resolver through an EnsResolveCallback. tryResolveIpfs is the
 * native entry point: it feeds in the current page URL and answers through an adapter keyed by the
 * request id.
 */
package com.opera.android.ethereum;

import J.N;

import android.content.Context;
import android.net.Uri;

import com.opera.android.OperaApplication;
import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.wallet2.WalletManager;

import java.util.Locale;

import org.chromium.base.annotations.CalledByNative;

import unnamed.CidBytes;
import unnamed.ContentId;
import unnamed.EnsResolveCallback;
import unnamed.IpfsCallbackAdapter;
import unnamed.UrlUtils;

public class Ipfs {

    /**
     * Receives the gateway URL, or null when there is no host, an encoded ipns name is too long,
     * or there is no page URL.
     */
    public interface Callback2 {
        void onResult(String url);
    }

    public static String buildGatewayUrl(String gateway, String protocol,
            String path, String displayAddress) {

        if(!gateway.endsWith("/")) {
            gateway += "/";
        }

        String[] parts = path.split("/", 2);

        String[] gatewayParts = gateway.split("://");

        String address = parts[0];

        // Addresses that do not start with "b" are converted to a version 1 CID carrying the "b" prefix
        convert:
        if (address.length() == 0 || address.charAt(0) != 'b') {
            ContentId cid;
            // A string that ContentId.decode rejects is kept unchanged and used as the subdomain
            // as is.
            try {
                cid = ContentId.decode(address);
            } catch (IllegalStateException e) {
                // invalid CID, do nothing
                break convert;
            }
            if (cid.version == 0L) {
                cid = new ContentId(1L, cid.codec, cid);
            }
            // Lower-casing with Locale.US keeps the subdomain the same whatever the device locale.
            address = "b" + N.MA5gNx19(CidBytes.fromString(cid.toString())).toLowerCase(Locale.US);
        }

        String newGateway = gatewayParts.length == 1
            ? address + "." + protocol + "." + gateway
            : new StringBuilder()
            .append(gatewayParts[0])
            .append("://")
            .append(address)
            .append(".")
            .append(protocol)
            .append(".")
            .append(gatewayParts[1])
            .toString();

        if (parts.length > 1) {
            newGateway = new StringBuilder(newGateway).append(parts[1]).toString();
        }

        // When the display address starts with the original ID, that prefix is replaced by the
        // converted address, so the display and external URL show the same ID as the gateway host.
        if (displayAddress.startsWith(parts[0])) {
            displayAddress = new StringBuilder(address).append(displayAddress.substring(parts[0].length())).toString();
        }

        UrlMangler.Builder builder = new UrlMangler.Builder(protocol, newGateway);
        // The gateway URL is also stored as the article_share_url query parameter, while the
        // external URL keeps the protocol scheme with the display address.
        builder.queryParameters.put("article_share_url", newGateway);
        return builder
            .externalUrl(protocol + "://" + displayAddress)
            .displayString(displayAddress)
            .build();
    }

    public static void resolveUrl(Context context, String url, Callback2 callback) {
        if (url.startsWith("ipns://") || url.startsWith("dweb:/ipns/")) {
            if (url.startsWith("dweb:/ipns/")) {
                url = url.replaceFirst("dweb:/ipns/", "ipns://");
            }

            String gateway = ((OperaApplication)context.getApplicationContext()).getSettingsManager().getStringPref("ipfs_gateway");

            String path = url.substring(UrlUtils.schemeEndIndex(url));

            Uri uri = Uri.parse(url);
            // A URL without a host yields null.
            if (uri.getHost() == null) {
                callback.onResult(null);
                return;
            }
            // A host without a dot is used unchanged as both the path and the display address.
            if (!uri.getHost().contains(".")) {
                callback.onResult(buildGatewayUrl(gateway, "ipns", path, path));
                return;
            }

            int slash = path.indexOf('/');
            String rest = slash < 0 ? "" : path.substring(slash);
            // A dotted name becomes one label. "-" is doubled before "." turns into "-", so
            // original hyphens stay distinct: en.wiki-pedia.org/x gives en-wiki--pedia-org with
            // rest /x.
            String host = path.substring(0, path.length() - rest.length()).replace("-", "--").replace(".", "-");
            // 63 is the DNS label length limit, so longer encoded names yield null.
            if (host.length() > 63) {
                callback.onResult(null);
            } else {
                callback.onResult(buildGatewayUrl(gateway, "ipns", host + rest, path));
            }
        } else { // ipfs://
            // Any URL that is not ipns is handled as ipfs from here on.
            if (url.startsWith("dweb:/ipfs/")) {
                url = url.replaceFirst("dweb:/ipfs/", "ipfs://");
            }

            String gateway = ((OperaApplication)context.getApplicationContext()).getSettingsManager().getStringPref("ipfs_gateway");

            String path = url.substring(UrlUtils.schemeEndIndex(url));

            Uri uri = Uri.parse(url);

            if (uri.getHost() == null) {
                callback.onResult(null);
            } else if (!uri.getHost().contains(".")) {
                callback.onResult(buildGatewayUrl(gateway, "ipfs", path, path));
            } else {
                // A dotted ipfs host is looked up by ENS. EnsResolveCallback gets the callback,
                // gateway, uri and path and produces the answer, so the result can arrive later.
                WalletManager wallet = ((OperaApplication)context.getApplicationContext()).getWallet();
                wallet.ensResolver.get().resolveNameWith(uri.getHost(), new EnsResolveCallback(callback, gateway, uri, path));
            }
        }
    }

    @CalledByNative
    public static void tryResolveIpfs(ChromiumContent contentView, long requestId) {
        String urlString = contentView.getUrlString();

        IpfsCallbackAdapter wrapper = new IpfsCallbackAdapter(requestId);

        // With no URL the request is answered with null at once.
        if (urlString == null) {
            wrapper.onResult(null);
        } else {
            resolveUrl(contentView.getActivity(), urlString, wrapper);
        }
    }
}
