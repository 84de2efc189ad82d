/*
 * Callback that handles a result in one of two ways, chosen by type. Type 0 passes the request id
 * to a native call. Any other type takes a 32-byte hash, prefixes it, encodes it with Base58 and
 * reports the text with the request id to the wrapped callback as a resolve result.
 */
package unnamed;

import J.N;

import com.opera.android.browser.chromium.OperaWebContentsDelegate;
import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.util.TreeMap;

public final class ContentHashCallback implements Callback {
    public final int type;
    public final Object target;
    public final long requestId;

    public ContentHashCallback(Object target, long requestId, int type) {
        this.type = type;
        this.target = target;
        this.requestId = requestId;
    }

    @Override
    public final void onResult2(Object result) {
        int type = this.type;
        long id = requestId;
        Object target = this.target;
        switch (type) {
            case 0:
                OperaWebContentsDelegate delegate = (OperaWebContentsDelegate) target;
                SdkConstants.SdkConstantsHolder holder = (SdkConstants.SdkConstantsHolder) result;
                // getClass() throws NullPointerException if the delegate is null.
                delegate.getClass();
                N.MB_oX76V(null, null, id);
                return;
            default:
                Callback callback = (Callback) target;
                RemoteType.Bytes32 bytes32 = (RemoteType.Bytes32) result;
                FunctionSignature<RemoteType.Address> functionSignature = OnChainResolver.RESOLVER_FUNCTION;
                TreeMap codecs = CodecTable.INSTANCE.entries;
                byte[] hash = bytes32.value;
                // Lengths above 127 fail here with their own message; every other length except 32
                // fails in the next check.
                if (hash.length > 127) {
                    throw new IllegalStateException("Unsupported hash size: " + hash.length);
                }
                if (hash.length != 32) {
                    throw new IllegalStateException(BuilderUtils.finish(new StringBuilder("Incorrect hash length: "), hash.length, " != 32"));
                }
                // Prefix the hash with its type code (0x12) and length.
                byte[] prefixed = new byte[hash.length + 2];
                prefixed[0] = (byte) 18;
                prefixed[1] = (byte) hash.length;
                System.arraycopy(hash, 0, prefixed, 2, hash.length);
                // For a 32-byte hash the encoded input is 34 bytes: the type code, the length 32,
                // then the hash itself.
                String encoded = CidBytes.encodeBase58(prefixed);
                callback.onResult2(new Resolver.ResolveResult(encoded, id));
                return;
        }
    }
}
