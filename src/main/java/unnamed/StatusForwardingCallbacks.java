package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Clearcut logger callbacks that hand the status of a log call (code 1 of ClearcutCallbacksStub)
 * to the pending result waiting for it.
 */
public class StatusForwardingCallbacks extends ClearcutCallbacksStub implements ClearcutCallbacks {
    public final BaseImplementation.ResultHolder<Status> target;

    public StatusForwardingCallbacks(BaseImplementation.ResultHolder<Status> target) {
        this.target = target;
    }
}
