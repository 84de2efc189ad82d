package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * The cast device client the session's launch, join and stream calls are written to (CastApiAdapter.client,
 * CastConnectionControllerStub): the device client, whose doWrite runs each call.
 */
public class CastApiClient extends ServiceClientHolder {
    public CastApiClient(Context context, Api<Api.ApiOptions.NoOptions> api, GoogleApi.Settings settings) {
        super(context, api, settings);
    }
}
