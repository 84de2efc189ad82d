/*
 * Converts a result into the value handed to the wrapped callback, choosing the conversion by the
 * mode fixed at construction.
 */
package unnamed;

import com.opera.android.wallet.ens.EnsNameLookup;
import com.opera.android.wallet.ens.RemoteType;
import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

public final class CallbackAdapter3 implements Callback {
    public final Callback callback;
    public final int mode;

    public CallbackAdapter3(int mode, Callback callback) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public void onResult2(Object result) {
        // Mode 0 expects a NamePair and forwards its name, mode 1 expects a ResolveResult and
        // forwards its address, and any other mode expects a ReverseResolution. A result of
        // another type makes the cast throw ClassCastException.
        switch (this.mode) {
            case 0: {
                NamePair pair = (NamePair)result;
                this.callback.onResult2(pair.name);
                return;
            }
            case 1: {
                Resolver.ResolveResult resolved = (Resolver.ResolveResult)result;
                this.callback.onResult2(resolved.address);
                return;
            }
            default: {
                EnsNameLookup.ReverseResolution lookup = (EnsNameLookup.ReverseResolution)result;
                TypeKey<RemoteType.Address> addressType = RemoteTypes.ADDRESS;
                // Forwards Resolver.ERROR for a null lookup and Resolver.UNRESOLVED otherwise; the
                // lookup's contents are never read.
                this.callback.onResult2(lookup == null ? Resolver.ERROR : Resolver.UNRESOLVED);
                return;
            }
        }
    }
}
