package unnamed;

import com.google.android.gms.common.api.Api;

public final class CommonApi {

    public static final Api.ClientKey<CommonClient> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.c_2> COMMON_API;
    public static final CommonApiImpl COMMON_API_CLIENT;

    static {
        ClientBuilder2 clientBuilder2 = new ClientBuilder2();
        COMMON_API = new Api<>("Common.API", clientBuilder2, CLIENT_KEY);
        COMMON_API_CLIENT = new CommonApiImpl();
    }
}
