package unnamed;

import com.opera.api.Callback;

/**
 * Sends jsonBody as a POST with a UTF-8 JSON content type and asks for a JSON reply.
 */
public final class JsonPostRequest2 extends BaseRequest {
    public final String jsonBody;

    public JsonPostRequest2(dv5 client, String url, Callback<String> handler, String json) {
        super(client, url, handler);
        this.jsonBody = json;
    }

    @Override
    public final void configureRequest(okhttp3.Request.Builder builder) {
        builder.header("accept", "application/json");
        x45 mediaType = x45.c("application/json; charset=UTF-8");
        ux6.a_4.getClass();
        builder.method("POST", ux6.a.a(jsonBody, mediaType));
    }
}
