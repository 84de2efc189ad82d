/*
 * Builds the deprecated SafetyNet Api descriptor once at class load, pairing a fresh client key
 * with SafetyNetClientFactory under the name SafetyNet.API.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public final class SafetyNetApi {
    @Deprecated
    public static final Api<Api.ApiOptions.NoOptions> API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey<>();
        SafetyNetClientFactory clientBuilder = new SafetyNetClientFactory();
        API = new Api<>("SafetyNet.API", clientBuilder, clientKey);
        new CommonUtils();
    }
}
