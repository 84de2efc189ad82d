package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.HashMap;
import java.util.Map;

/**
 * One API's connected client as the Play services calls see it (ApiCallBase.execute runs a call
 * against it): the client, and the listener registrations made through it, by their keys.
 */
public class ApiRequest<O> {
    public final Api.Client client;
    public final Map<Object, Object> registrations = new HashMap<>();

    public ApiRequest(Api.Client client) {
        this.client = client;
    }
}
