package unnamed;

import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

/**
 * Hands a resolver's result to a ResolveNameListener: a failed lookup to onFailed, any other
 * result's value (null when not found) to onResolved. kind 1 is the one form the resolver makes.
 */
public final class ResolveNameAdapter implements Callback<Resolver.ResolveResult> {
    public final int kind;
    public final ResolveNameListener listener;

    public ResolveNameAdapter(int kind, ResolveNameListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onResult2(Resolver.ResolveResult result) {
        if (result.failed) {
            listener.onFailed();
        } else {
            listener.onResolved(result.value);
        }
    }
}
