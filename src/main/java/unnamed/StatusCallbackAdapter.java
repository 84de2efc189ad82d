package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Keeps the callback that receives each Status this stub is sent.
 */
public final class StatusCallbackAdapter
extends StatusCallbackStub {
    public final Callback2<Status> callback;

    public StatusCallbackAdapter(Callback2<Status> callback2) {
        this.callback = callback2;
    }
}
