package unnamed;

import com.opera.api.Callback;

/**
 * A (target, kind) callback. Kind 4 (RpcObserverHub.connect waits with it for the account data):
 * once the data is there, the hub connects.
 */
public final class ConnectCallback implements Callback {
    public final Object target;
    public final int kind;

    public ConnectCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (kind) {
            case 4:
                ((RpcObserverHub) target).connect();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
