package unnamed;

import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

import java.util.List;

/**
 * Hands one answer on for the answers of several lookups (kind 2: the per-chain domain lookups of
 * EnsNameResolver, in the order they were asked).
 */
public final class ResultsCallback implements Callback {
    public final int kind;
    public final Callback callback;

    public ResultsCallback(int kind, Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult2(Object obj) {
        switch (kind) {
            case 2: {
                // The first lookup that found a value wins. Without one, a failed lookup is
                // reported as the failure; otherwise the first answer (not found) is.
                List<Resolver.ResolveResult> results = (List<Resolver.ResolveResult>) obj;
                Resolver.ResolveResult failed = null;
                for (Resolver.ResolveResult result : results) {
                    if (result == null) {
                        continue;
                    }
                    if (result.value != null) {
                        callback.onResult2(result);
                        return;
                    }
                    if (result.failed && failed == null) {
                        failed = result;
                    }
                }
                callback.onResult2(failed != null ? failed
                        : !results.isEmpty() && results.get(0) != null ? results.get(0) : Resolver.NOT_FOUND);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
