package unnamed;

import com.opera.android.wallet.ens.Resolver;
import com.opera.api.Callback;

/**
 * Relays an outcome to the callback it holds; the kind tells which outcome. Kind 2 (the ENS
 * getMany step's error callback in SwitchedCallback) reports Resolver.ERROR for any call error,
 * as the other ENS lookups do.
 */
public final class CallbackRelay implements Callback {
    public final int kind;
    public final Callback target;

    public CallbackRelay(int kind, Callback target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 2:
            default:
                target.onResult2(Resolver.ERROR);
        }
    }
}
