package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends com.google.android.gms.common.api.a.a_2 {
    public ClientBuilder() {
    }

    @Override
    public final com.google.android.gms.common.api.a.e buildClient(Context context, Looper looper, ClientConfig clientConfig,
                                                         Object obj,
                                                         com.google.android.gms.common.api.c.b callbacks,
                                                         com.google.android.gms.common.api.c.c_2 failedListener) {
        // obj is not passed on. The client receives only the context, looper, config and the two
        // callbacks.
        return new ServiceClient(context, looper, clientConfig, callbacks, failedListener);
    }
}
