package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

/** A Play services client whose service (a ServiceStub) takes the calls ConfigHolder3 makes. */
public abstract class ClientConnection extends BaseGmsClient<ServiceStub> {
    protected ClientConnection(Context context, Looper looper, int serviceId, BaseConnectionCallbacks callbacks,
            BaseOnConnectionFailedListener failedListener, String serviceName) {
        super(context, looper, serviceId, callbacks, failedListener, serviceName);
    }
}
