package com.opera.android.touch;

import com.opera.api.Callback;

import org.json.JSONException;

import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;

/**
 * POSTs an encrypted message (the JSON body EncryptedRequestTask builds) to the flow's items
 * endpoint. The server answers with the stored message; its "id" goes to the success callback.
 */
public final class SendMessageRequest extends RestClient.JsonCallTask {
    public final FlowRequests flowRequests;
    public final String tag;
    public final JsonObjectWrapper body;
    public final Callback<Long> onSent;

    public SendMessageRequest(FlowRequests flowRequests, Callback callback, String tag,
            JsonObjectWrapper body, Callback onSent) {
        flowRequests.super(callback);
        this.flowRequests = flowRequests;
        this.tag = tag;
        this.body = body;
        this.onSent = onSent;
    }

    @Override
    public Call newCall() {
        return ((ClientConfig) flowRequests.clientFactory.get()).newCall(flowRequests
                .buildRequest("items", tag, new String[0])
                .method("POST", RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE))
                .build());
    }

    @Override
    public void parseJson(JsonObjectWrapper response) throws JSONException {
        long id = response.getLong("id");
        postToExecutor(() -> onSent.onResult(id));
    }
}
