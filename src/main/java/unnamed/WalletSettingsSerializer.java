/*
 * Provides the wallet settings content for a ContentCache. createEmpty returns defaults, while
 * readContent and parseContent decode the same binary layout from a stream or a byte array.
 * Decoding starts from five default node URLs, keyed 1, 3, 4, 42 and 137, plus one default proxy
 * under key 1. It then overlays the entries read from the data, so any key the data omits keeps
 * its default. FACTORY returns a new serializer and ignores the context it is given.
 */
package unnamed;

import android.util.SparseArray;

import com.opera.android.wallet.Address;
import com.opera.android.wallet.CoinType;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.HashMap;

public final class WalletSettingsSerializer extends ContentCache {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new WalletSettingsSerializer();

    public WalletSettingsSerializer() {
        super(RemoteConfigType.WALLET_SETTINGS, 17, "wallet_settings");
    }// init

    @Override
    public final Object  createEmpty() {
        return new WalletSettings();
    }// createEmpty

    @Override
    public final Object  readContent(ExtendedDataInputStream s) throws IOException {
        return new WalletSettings(s);
    }// readContent

    @Override
    public final Object  parseContent(byte[] data) throws IOException {
        return new WalletSettings(new ExtendedDataInputStream(new ByteArrayInputStream(data)));
    }// parseContent

    public final static class WalletSettings {
        public final    HashMap<Long, String>   nodeUrls;
        public final    SparseArray<Address>    proxyAddresses;

        public WalletSettings() {
            super();
            // defaultNodes(0) sizes the map to its minimum of 5 and fills in only the defaults.
            nodeUrls   = defaultNodes(0);
            SparseArray<Address> x = new SparseArray<Address>();
            x.append(1, Address.parseAddress("0x1111111111111111111111111111111111111111", CoinType.ETH));
            proxyAddresses   = x;
        }// init

        public WalletSettings(ExtendedDataInputStream s) throws IOException {
            super();
            // The leading int is read and discarded. It only moves the stream to the node count.
            s.readInt();

            int i = s.readUnsignedShort();
            // The count also sizes the map. For example, a count of 8 gives capacity 8, and
            // anything below 5 still gives 5.
            nodeUrls = defaultNodes(i);
            while (i-- > 0) {
                int k = s.readUnsignedShort();
                String v = s.readShortString();
                if (v != null) {
                    // Keys are unsigned shorts widened to long, and each one replaces a default
                    // with the same key. A null string stops decoding with an IOException.
                    nodeUrls.put((long) k, v);
                }else {
                    throw new IOException("Empty node url");
                }
            }

            SparseArray<Address> r = new SparseArray<Address>();
            r.append(1, Address.parseAddress("0x1111111111111111111111111111111111111111", CoinType.ETH));
            proxyAddresses = r;
            // The proxy section is optional. Data that ends after the node list keeps only the
            // default proxy.
            if (s.available() > 0) {
                int n = s.readUnsignedShort();
                while (n-- > 0) {
                    int k = s.readUnsignedShort();
                    // A string that does not parse as an address gives null, which aborts decoding
                    // with an IOException.
                    Address a = Address.parseAddressOrNull(s.readShortString(), CoinType.ETH);
                    if (a != null) {
                        proxyAddresses.put(k, a);
                    }else {
                        throw new IOException("Empty or invalid proxy address");
                    }
                }
            }
        }// init

        public final static  HashMap<Long, String>  defaultNodes(int nSize) {
            // Capacity is at least 5 so the five defaults fit without resizing when the stored
            // count is smaller.
            HashMap<Long, String> x = new HashMap<Long, String>(Math.max(nSize, 5));
            x.put(1L, "wss://mainnet.infura.io/ws/v3/YOUR_INFURA_PROJECT_ID");
            x.put(42L, "wss://kovan.infura.io/ws/v3/YOUR_INFURA_PROJECT_ID");
            x.put(4L, "wss://rinkeby.infura.io/ws/v3/YOUR_INFURA_PROJECT_ID");
            x.put(3L, "wss://ropsten.infura.io/ws/v3/YOUR_INFURA_PROJECT_ID");
            x.put(137L, "wss://polygon-mainnet.g.alchemy.com/v2/YOUR_ALCHEMY_API_KEY");
            return x;
        }// defaultNodes()
    }// nested

}
