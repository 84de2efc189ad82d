package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

/**
 * Connects to GmsApis.clientApi for the given context, with no API options.
 */
public final class SignInApiClient extends GoogleApi<Api.ApiOptions.NoOptions> implements PlayServicesClient {
    public SignInApiClient(Context context) {
        super(context, GmsApis.clientApi, null, new Tracker2());
    }
}
