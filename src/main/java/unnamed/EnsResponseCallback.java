/*
 * Turns the raw bytes reply of an ENS on-chain call into a resolver result for the wrapped
 * callback. The reply must begin with the bytes of OnChainResolver.INTERFACE_ID_2. The bytes after
 * that prefix are wrapped in a ByteSlice and passed on as a ResolveResult with the stored
 * timestamp. A reply that is too short or does not match the prefix yields Resolver.NOT_FOUND
 * instead.
 */
package unnamed;

import com.opera.android.wallet.ens.OnChainResolver;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.util.Arrays;

public final class EnsResponseCallback implements Callback {
    public final Callback callback;
    public final long timestamp;

    public EnsResponseCallback(Callback callback, long timestamp) {
        this.callback = callback;
        this.timestamp = timestamp;
    }

    @Override
    public final void onResult2(Object result) {
        ByteSlice byteSlice;
        // The result must be a RemoteType.Bytes. Any other type throws ClassCastException here.
        RemoteType.Bytes bytes = (RemoteType.Bytes) result;
        byte[] byteArray = bytes.value;
        byte[] prefix = OnChainResolver.INTERFACE_ID_2;
        // A reply shorter than the prefix cannot match, so it is rejected before any byte is
        // compared.
        if (byteArray.length < prefix.length) {
            byteSlice = null;
        } else {
            int i = 0;
            while (true) {
                if (i >= prefix.length) {
                    // For a prefix of n bytes and a reply of m bytes, the slice holds the last m
                    // minus n bytes. A reply that is exactly the prefix gives an empty slice,
                    // which still counts as found.
                    byteSlice = new ByteSlice(Arrays.copyOfRange(byteArray, prefix.length, byteArray.length));
                    break;
                } else if (byteArray[i] != prefix[i]) {
                    byteSlice = null;
                    break;
                } else {
                    i++;
                }
            }
        }
        Callback callback2 = this.callback;
        if (byteSlice == null) {
            callback2.onResult2(Resolver.NOT_FOUND);
        } else {
            // The slice's string form is passed on together with the timestamp given at
            // construction.
            callback2.onResult2(new Resolver.ResolveResult(byteSlice.toString(), this.timestamp));
        }
    }
}
