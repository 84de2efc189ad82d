/*
 * Creates the Play services common API constants once, at class load: a client key, an Api named
 * "Common.API" built from ClientBuilder2 and that key, and a zae instance.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.service.zae;
import com.google.android.gms.common.internal.service.zah;

public final class CommonApi {

    public static final Api.ClientKey<zah> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> COMMON_API;
    public static final zae COMMON_API_CLIENT;

    static {
        ClientBuilder2 clientBuilder2 = new ClientBuilder2();
        COMMON_API = new Api<>("Common.API", clientBuilder2, CLIENT_KEY);
        COMMON_API_CLIENT = new zae();
    }
}
