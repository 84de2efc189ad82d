package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;

public final class GmsClientBuilder2 extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(
            Context context, Looper looper, y71 clientSettings, Object options, kg1 connectionCallbacks,
            aw5 connectionFailedListener) {
        // options must be a c_2 or the cast throws ClassCastException. The cast value is not
        // passed to the client.
        Api.ApiOptions.c_2 clientOptions = (Api.ApiOptions.c_2) options;
        return new PlayServicesClient(context, looper, clientSettings, connectionCallbacks, connectionFailedListener);
    }
}
