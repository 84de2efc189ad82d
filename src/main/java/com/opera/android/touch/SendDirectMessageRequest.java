package com.opera.android.touch;

import android.net.Uri;

import com.opera.api.Callback;

import java.io.IOException;

import org.json.JSONException;

import unnamed.Article;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;

/**
 * POSTs an encrypted message (its payload and payload_iv) straight to one device of the group; the
 * server's answer goes to the result callback, failures to the error callback.
 */
public final class SendDirectMessageRequest extends RestClient.RetryingCall {
    public final FlowRequests owner;
    public final String deviceId;
    public final String token;
    public final JsonObjectWrapper body;
    public final Callback<JsonObjectWrapper> onResult;

    @SuppressWarnings("unchecked")
    public SendDirectMessageRequest(FlowRequests owner, Callback errorCallback, String deviceId, String token,
            JsonObjectWrapper body, Callback onResult) {
        owner.super(errorCallback);
        this.owner = owner;
        this.deviceId = deviceId;
        this.token = token;
        this.body = body;
        this.onResult = onResult;
    }

    @Override
    public final Call newCall() {
        RestClient client = owner;
        ClientConfig config = (ClientConfig) client.clientFactory.get();
        HttpRequest.Builder builder = client.buildRequest("devices/" + Uri.encode(deviceId) + "/direct-message", token);
        builder.method("POST", RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE));
        return config.newCall(builder.build());
    }

    @Override
    public final void handleResponse(Article response) throws IOException {
        String text = response.body.string();
        final JsonObjectWrapper answer;
        try {
            answer = text.isEmpty() ? new JsonObjectWrapper() : new JsonObjectWrapper(text);
        } catch (JSONException e) {
            throw new IOException(e);
        }
        if (onResult != null) {
            postToExecutor(() -> onResult.onResult(answer));
        }
    }
}
