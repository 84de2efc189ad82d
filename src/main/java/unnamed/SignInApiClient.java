package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.HasApiKey;

/**
 * Connects to CommonApi.COMMON_API for the given context, with no API options.
 */
public final class SignInApiClient extends GoogleApi<Api.ApiOptions.NoOptions> implements HasApiKey<Api.ApiOptions.NoOptions> {
    public SignInApiClient(Context context) {
        super(context, CommonApi.COMMON_API, null, new Tracker2());
    }
}
