package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ApiClientFactory2 extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.e buildClient(Context context, Looper looper, ClientConfig settings, Object commonOptions,
                               com.google.android.gms.common.api.c.b connectionCallbacks,
                               com.google.android.gms.common.api.c.c_2 failureListener) {
        // commonOptions is ignored; the other arguments pass straight to PlayServicesClient.
        return new PlayServicesClient(context, looper, settings, connectionCallbacks, failureListener);
    }
}
