/*
 * Turns a three-string reply into a Resolver.ResolveResult for the wrapped callback. An empty
 * first string falls back to the second, and the third is parsed as a hex number; any other length
 * or an unparsable number yields Resolver.UNRESOLVED.
 */
package unnamed;

import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.math.BigInteger;

public final class EnsResultCallback implements Callback {
    public final Callback delegate;

    public EnsResultCallback(Callback callback) {
        this.delegate = callback;
    }

    @Override
    public final void onResult2(Object obj) {
        RemoteType.Utf8StringArray stringArray = (RemoteType.Utf8StringArray) obj;
        if (stringArray.value.length == 3) {
            try {
                String clientIpV4 = stringArray.value[0];
                if (clientIpV4.isEmpty()) {
                    clientIpV4 = stringArray.value[1];
                }
                String hashToSign = stringArray.value[2];
                // An optional 0x prefix is stripped and an empty string counts as zero; e.g.
                // "0x1f" gives 31. longValue keeps only the low 64 bits of a larger value.
                this.delegate.onResult2(new Resolver.ResolveResult(clientIpV4,
                        (hashToSign.isEmpty() ? BigInteger.ZERO :
                                new BigInteger(hashToSign.startsWith("0x") ? hashToSign.substring(2) : hashToSign, 16)).longValue()));
            } catch (IllegalArgumentException e) {
                this.delegate.onResult2(Resolver.UNRESOLVED);
            }
        } else {
            this.delegate.onResult2(Resolver.UNRESOLVED);
        }
    }
}
