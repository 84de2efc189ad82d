/*
 * Base client for the SMS Retriever API in Google Play services. It shares one Api definition,
 * built once from a client builder and key, and takes no options.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;

public abstract class SmsRetrieverClient extends GoogleApi<Api.ApiOptions.NoOptions> {
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        GmsClientBuilder2 clientBuilder = new GmsClientBuilder2();
        // All instances share this definition, named "SmsRetriever.API".
        API = new Api<>("SmsRetriever.API", clientBuilder, clientKey);
    }

    /**
     * Binds the client to the shared API with no options and default settings.
     */
    public SmsRetrieverClient(android.content.Context context) {
        super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }
}
