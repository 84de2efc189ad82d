/*
 * Sends jsonBody as a POST with a UTF-8 JSON content type and asks for a JSON reply, passing
 * client, url and a String callback to BaseRequest2.
 */
package unnamed;

import okhttp3.RequestBody;

import okhttp3.MediaType;

import okhttp3.OkHttpClient;

import com.opera.api.Callback;

public final class JsonPostRequest2 extends BaseRequest2 {
    public final String jsonBody;

    public JsonPostRequest2(OkHttpClient client, String url, Callback<String> handler, String json) {
        super(client, url, handler);
        this.jsonBody = json;
    }

    @Override
    public final void configureRequest(okhttp3.Request.Builder builder) {
        builder.header("accept", "application/json");
        MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
        builder.method("POST", RequestBody.create(jsonBody, mediaType));
    }
}
