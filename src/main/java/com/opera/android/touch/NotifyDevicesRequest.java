/*
 * POSTs a JSON body to the notify-devices endpoint for one group and, on success, runs onSuccess
 * through the repository's executor. Success is decided by RetryingCall's own check, because
 * isSuccessful is not overridden here.
 */
package com.opera.android.touch;

import com.opera.api.Callback;

import unnamed.Article;
import unnamed.Call;
import unnamed.ClientConfig;
import unnamed.HttpRequest;
import unnamed.JsonObjectWrapper;
import okhttp3.RequestBody;

public final class NotifyDevicesRequest extends RestClient.RetryingCall {
    public final DeviceRepository owner;
    public final String groupId;
    public final JsonObjectWrapper body;
    public final Runnable onSuccess;

    public NotifyDevicesRequest(DeviceRepository repository, Callback errorCallback, String groupId, JsonObjectWrapper body, Runnable onSuccess) {
        repository.super(errorCallback);
        owner = repository;
        this.groupId = groupId;
        this.body = body;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Call newCall() {
        RestClient client = owner;
        ClientConfig config = (ClientConfig) client.clientFactory.get();
        HttpRequest.Builder builder = client.buildRequest("notify-devices", groupId, new String[0]);
        // The body is serialized each time newCall builds a call, and sent as
        // RestClient.JSON_MEDIA_TYPE.
        builder.method("POST", RequestBody.create(body.toString(), RestClient.JSON_MEDIA_TYPE));
        return config.newCall(builder.build());
    }

    @Override
    public final void handleResponse(Article response) {
        postToExecutor(onSuccess);
    }
}
