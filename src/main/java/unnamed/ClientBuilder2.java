package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder2 extends com.google.android.gms.common.api.a.a_2 {
    @Override
    public final com.google.android.gms.common.api.a.e buildClient(Context context, Looper looper, ClientConfig clientConfig, Object obj, com.google.android.gms.common.api.c.b connectionCallbacks, com.google.android.gms.common.api.c.c_2 failureListener) {
        // The cast makes a wrong options type fail here with ClassCastException.
        com.google.android.gms.common.api.a.c.c_2 options = (com.google.android.gms.common.api.a.c.c_2) obj;
        // The client is built from the context, looper, config and the two callbacks.
        return new ServiceClient(context, looper, clientConfig, connectionCallbacks, failureListener);
    }
}
