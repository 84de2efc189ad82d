package unnamed;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** A result that carries only its status. */
public final class StatusApiResult implements Result {
    public final Status status;

    public StatusApiResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}
